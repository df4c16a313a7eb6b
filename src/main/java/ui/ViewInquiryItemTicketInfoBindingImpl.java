/*
 * Binds an InquiryTicketInfoItem to three CustomEditText fields in a LinearLayout: the first shows
 * the ticket ID, the second the name and the third the mail address, and each gets its own
 * TextWatcher from the item. setHistoryViewModel registers the item in observed slot 0 and
 * requests a rebind. Per-property notifications then arrive in onChangeProductFields, each setting
 * one dirty bit. executeBindings snapshots the bits under the lock and reads and applies each text
 * or watcher only when its mask matches. Bit 0x1 is the whole item and 0x80 a full invalidate, and
 * both are part of every mask.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.inquiry.ui.InquiryTicketInfoItem;

public class ViewInquiryItemTicketInfoBindingImpl extends HistoryViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so every bit is set and a binding is pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final in.thebase.base.view.widget.CustomEditText mFirstEdit;
    @NonNull
    private final in.thebase.base.view.widget.CustomEditText mSecondEdit;
    @NonNull
    private final in.thebase.base.view.widget.CustomEditText mThirdEdit;

    public ViewInquiryItemTicketInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 mapped views are the root layout at index 0 and the three edits at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }
    private ViewInquiryItemTicketInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed slots; only the item in slot 0 is tracked.
        super(bindingComponent, root, 1);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFirstEdit = (in.thebase.base.view.widget.CustomEditText) bindings[1];
        this.mFirstEdit.setTag(null);
        this.mSecondEdit = (in.thebase.base.view.widget.CustomEditText) bindings[2];
        this.mSecondEdit.setTag(null);
        this.mThirdEdit = (in.thebase.base.view.widget.CustomEditText) bindings[3];
        this.mThirdEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, which lies in all six masks (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1),
                // so all six view updates run.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHistoryViewModel(@Nullable InquiryTicketInfoItem HistoryViewModel) {
        // Moves observation in slot 0 to the new item so its notifications reach
        // onChangeProductFields.
        updateRegistration(0, HistoryViewModel);
        this.mHistoryViewModel = HistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductFields((InquiryTicketInfoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductFields(InquiryTicketInfoItem ProductFields, int fieldId) {
        // Bits set here: _all 0x1, firstText 0x2, firstWatcher 0x4, secondText 0x8, secondWatcher
        // 0x10, thirdText 0x20, thirdWatcher 0x40. Any other ID returns false and triggers
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.firstWatcher) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.secondText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.secondWatcher) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.thirdText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.thirdWatcher) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstTextProductFields = null;
        java.lang.String secondTextProductFields = null;
        android.text.TextWatcher firstWatcherProductFields = null;
        java.lang.String thirdTextProductFields = null;
        InquiryTicketInfoItem productFields = mHistoryViewModel;
        android.text.TextWatcher secondWatcherProductFields = null;
        android.text.TextWatcher thirdWatcherProductFields = null;

        // 0xff covers every property bit plus invalidate. When none is set, the locals stay null,
        // but no setter below runs either, because each setter's mask is a subset of 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins the invalidate bit 0x80, the item bit 0x1 and one property bit. For
            // example 0x83 = 0x80 | 0x2 | 0x1, so a firstText notification re-reads only
            // getTicketId.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (productFields != null) {
                        firstTextProductFields = productFields.getTicketId();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (productFields != null) {
                        thirdTextProductFields = productFields.getMailAddress();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (productFields != null) {
                        secondTextProductFields = productFields.getName();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (productFields != null) {
                        thirdWatcherProductFields = productFields.getMailAddressWatcher();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (productFields != null) {
                        firstWatcherProductFields = productFields.getTicketIdWatcher();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (productFields != null) {
                        secondWatcherProductFields = productFields.getNameWatcher();
                    }
            }
        }
        // Each setter uses the same mask as its read, so it runs only when its value was just
        // read; with a null item it receives null.
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.mFirstEdit, firstTextProductFields);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mFirstEdit.setTextWatcher(firstWatcherProductFields);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.mSecondEdit, secondTextProductFields);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mSecondEdit.setTextWatcher(secondWatcherProductFields);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mThirdEdit, thirdTextProductFields);
        }
        // A thirdWatcher notification leaves flags 0x40: 0x40 & 0xc1 != 0 runs this call, while
        // 0x40 & 0xa1 == 0 leaves the third field's text unwritten.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mThirdEdit.setTextWatcher(thirdWatcherProductFields);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.historyViewModel is accepted; any other ID returns false.
        if (BR.historyViewModel == variableId) {
            setHistoryViewModel((InquiryTicketInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
