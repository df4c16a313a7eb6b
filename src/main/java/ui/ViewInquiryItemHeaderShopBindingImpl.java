/*
 * Binds a shop header row to an InquiryHeaderShopItem: the item's mail domain notes go into
 * titleText, and clicks on subtitleText reach the item's onMailDomainHelpClick through a reused
 * ItemClickListener. setViewModel observes the item as local field 0, onFieldChange turns its
 * change events into dirty bits, and executeBindings refreshes only the parts those bits touch.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryHeaderShopItem;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewInquiryItemHeaderShopBindingImpl extends HeaderShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private ItemClickListener clickListenerHandler;

    /**
     * 0x1 is a new or wholly changed view model, 0x2 a mailDomainNotes change and 0x4 a full
     * invalidation; -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;
    public ViewInquiryItemHeaderShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        ) {
        // Three tagged slots with no id map: root, titleText and subtitleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }
    private ViewInquiryItemHeaderShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observed local field, the view model registered in setViewModel.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InquiryHeaderShopItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InquiryHeaderShopItem ViewModel, int fieldId) {
        // Only _all and mailDomainNotes count; a change to any other property returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mailDomainNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InquiryHeaderShopItem ViewModel) {
        // Observation moves to the new item before the field is replaced, so later mailDomainNotes
        // changes on it reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        InquiryHeaderShopItem mViewModel = this.mViewModel;
        java.lang.String viewModelMailDomainNotes = null;
        android.view.View.OnClickListener clickListener = null;

        // Mask 0x7 rereads the notes on any change, while the listener uses 0x5, which leaves out
        // 0x2: a mailDomainNotes change alone, flags 0x2, updates the title but keeps the current
        // listener.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.mailDomainNotes
                    viewModelMailDomainNotes = mViewModel.getMailDomainNotes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The listener is created once and rebound to each new item; it stays null when
                // the view model is null, which removes the click listener from subtitleText.
                if (mViewModel != null) {
                    // read mViewModel::onMailDomainHelpClick
                    clickListener = (((clickListenerHandler == null) ? (clickListenerHandler = new ItemClickListener()) : clickListenerHandler).setValue(mViewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.subtitleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model the notes stay null and titleText is cleared.
            TextViewBindingAdapter.setText(this.titleText, viewModelMailDomainNotes);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private InquiryHeaderShopItem value;
        /**
         * Returning null for a null item lets the caller clear the listener rather than install
         * one with no target.
         */
        public ItemClickListener setValue(InquiryHeaderShopItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMailDomainHelpClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((InquiryHeaderShopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
