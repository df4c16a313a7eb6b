/*
 * Binds one TextView, linkTextView, to the notice text of an InquiryHeaderBaseItem view model.
 * setViewModel observes the item as local field 0 and marks it dirty, the item's whole-object and
 * noticeText changes set their own bits, and executeBindings copies getNoticeText, a
 * SpannableStringBuilder, into the TextView whenever any bit is set.
 */
package ui;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryHeaderBaseItem;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewInquiryItemHeaderBaseBindingImpl extends TextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * 0x1 is a new or wholly changed view model, 0x2 a noticeText change and 0x4 a full
     * invalidation; -1 starts with all bits set.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;

    public ViewInquiryItemHeaderBaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout in slot 0 and, in slot 1, the TextView passed to
        // TextBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextSourceChanged((InquiryHeaderBaseItem) object, fieldId);
        }
        return false;
    }

    private boolean onTextSourceChanged(InquiryHeaderBaseItem noticeViewModel, int fieldId) {
        // Property ids other than _all and noticeText return false and leave the text as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.noticeText) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InquiryHeaderBaseItem Presenter) {
        updateRegistration(0, Presenter);

        this.viewModel = Presenter;
        synchronized (this) {
            // The plain 1 is bit 0x1, the same bit a whole-object change sets.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCache = 0L;
        synchronized (this) {
            dirtyFlagsCache = dirtyFlags;
            dirtyFlags = 0L;
        }

        InquiryHeaderBaseItem noticeViewModel = viewModel;
        SpannableStringBuilder noticePresenterCreateNoticeText = null;
        // Mask 7 takes all three bits, so any change rereads the notice text; with a null view
        // model the text stays null and the TextView is cleared.
        if (((dirtyFlagsCache & 7L) != 0) && noticeViewModel != null) {
            noticePresenterCreateNoticeText = noticeViewModel.getNoticeText();
        }
        if ((dirtyFlagsCache & 7L) != 0) {
            TextViewBindingAdapter.setText(this.linkTextView, noticePresenterCreateNoticeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, all of which mask 7 already covers.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ViewInquiryItemHeaderBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observed local field that setViewModel registers.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.linkTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InquiryHeaderBaseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
