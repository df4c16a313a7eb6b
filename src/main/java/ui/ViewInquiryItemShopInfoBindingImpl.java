/*
 * Shows an InquiryShopInfoItem's shop name in the one TextView of a LinearLayout row. setContent
 * registers the item in observed slot 0, marks it dirty and requests a rebind. Later notifications
 * from the item come back through onFieldChange into onChangeViewModel, which sets a dirty bit.
 * executeBindings snapshots and clears the bits under the lock, then writes the name. Bit 0x1
 * stands for the item, 0x2 for shopName and 0x4 for a full invalidate.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.inquiry.ui.InquiryShopInfoItem;

public class ViewInquiryItemShopInfoBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textView;
    /**
     * Starts at -1 so every bit is set and a binding is pending until invalidateAll narrows it to
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public ViewInquiryItemShopInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ViewInquiryItemShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed slots; only the item in slot 0 is tracked.
        super(bindingComponent, root, 1);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(InquiryShopInfoItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.shopName) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
            // Overwrites any pending bits with 0x4; the 0x7 mask includes it, so the name is
            // rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InquiryShopInfoItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setContent(InquiryShopInfoItem Content) {
        // Moves observation in slot 0 to the new item so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, Content);
        content = Content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String shopNameData = null;
        InquiryShopInfoItem viewModel = content;

        // One mask covers all three bits; a shopName-only change gives 0x2 & 0x7 = 0x2, so the
        // name is read again and rewritten.
        long maskedDirtyFlags = dirtyFlags & 0x7;

        if (maskedDirtyFlags != 0) {
            // A null item clears the text by passing null.
            shopNameData = viewModel != null ? viewModel.getShopName() : null;
        }

        if (maskedDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.textView, shopNameData);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.content is accepted; any other ID returns false.
        if (BR.content == variableId) {
            setContent((InquiryShopInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
