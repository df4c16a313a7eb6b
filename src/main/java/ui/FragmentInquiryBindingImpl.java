/*
 * Tracks two observables to drive one visibility. The InquiryViewModel set through setInquiry sits
 * in slot 0. The ObservableBoolean it returns from getSending sits in slot 1 and is re-registered
 * on every pass. Notifications land in onFieldChange, which only ORs bits into mDirtyFlags.
 * executeBindings swaps the flags out under the lock and then writes emptyView's visibility. The
 * slot numbers and flag bits have to stay in step with the mapping comment next to mDirtyFlags.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

/**
 * Shows or hides emptyView from the mInquiry's sending flag. The recycler is only located by id.
 */
public class FragmentInquiryBindingImpl extends ui.InquiryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler takes index 2 of the 3-entry array; the root FrameLayout and emptyView take
        // indexes 0 and 1.
        sViewsWithIds.put(in.thebase.base.R.id.recycler, 2);
    }
    @NonNull
    private final android.widget.FrameLayout listRoot;
    @NonNull
    private final android.widget.FrameLayout emptyView;

    public FragmentInquiryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable fields: 0 is the mInquiry, 1 is its sending ObservableBoolean.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.listRoot = (android.widget.FrameLayout) bindings[0];
        this.listRoot.setTag(null);
        this.emptyView = (android.widget.FrameLayout) bindings[1];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which replaces the all-ones initial value.
                // hasPendingBindings then stays true until the next executeBindings.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleInquiryChange((in.thebase.base.contents.inquiry.InquiryViewModel) object, fieldId);
            case 1 :
                return handleSendingChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean handleInquiryChange(in.thebase.base.contents.inquiry.InquiryViewModel object, int fieldId) {
        // Only whole-object notifications from the model count. A sending flag object newly
        // returned by getSending is only picked up once the model notifies _all or is set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean handleSendingChange(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Fires when the registered ObservableBoolean notifies with BR._all. For example, if
        // sending becomes true, 0x2 is set, the rebind reads true and emptyView becomes VISIBLE.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInquiry(in.thebase.base.contents.inquiry.InquiryViewModel Inquiry) {
        // Moves the slot 0 listener from the previous mInquiry to this one.
        updateRegistration(0, Inquiry);
        this.mInquiry = Inquiry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inquiry);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.thebase.base.contents.inquiry.InquiryViewModel mInquiry = this.mInquiry;
        androidx.databinding.ObservableBoolean inquirySendingSending = null;
        boolean inquirySendingSendingViewVISIBLEViewGONE1 = false;
        int inquirySendingSendingViewVISIBLEViewGONE = 0;

        // 0x7 covers mInquiry, sending and invalidate all. Every path recomputes the same single
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (mInquiry != null) {
                        // read mInquiry.getSending()
                        inquirySendingSending = mInquiry.getSending();
                    }
                    // Re-pointing slot 1 on each pass drops the listener from any previous sending
                    // flag. When mInquiry or its flag is null, slot 1 is left unobserved.
                    updateRegistration(1, inquirySendingSending);


                    // A null mInquiry or a null sending flag reads as false, which leaves emptyView
                    // GONE.
                    if (inquirySendingSending != null) {
                        // read mInquiry.getSending().get()
                        inquirySendingSendingViewVISIBLEViewGONE1 = inquirySendingSending.get();
                    }
                // Records the true (0x10) or false (0x8) outcome in the local copy of the flags
                // only.
                if((dirtyFlags & 0x7L) != 0) {
                    if(inquirySendingSendingViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read mInquiry.getSending().get() ? View.VISIBLE : View.GONE
                    inquirySendingSendingViewVISIBLEViewGONE = ((inquirySendingSendingViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This is the same mask as the block above, so the initial 0, which equals View.VISIBLE,
        // is never written on its own.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyView.setVisibility(inquirySendingSendingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mInquiry
        flag 1 (0x2L): mInquiry.sending
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): !mInquiry.sending.get()
        flag 4 (0x10L): mInquiry.sending.get()
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.inquiry returns false without touching state.
        if (BR.inquiry == variableId) {
            setInquiry((in.thebase.base.contents.inquiry.InquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
