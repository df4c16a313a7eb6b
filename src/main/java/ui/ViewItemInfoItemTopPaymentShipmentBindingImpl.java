/*
 * Binds an ItemInfoTopViewModel to a row of two LinearLayouts and makes mRightLayout forward
 * clicks to the model's onSaveClicked. setViewModel watches the model in observed slot 0, sets bit
 * 0x1 and asks for a rebind. onFieldChange sets the same bit on a whole-object change.
 * executeBindings takes and clears mDirtyFlags under the lock, then installs, re-points or removes
 * the cached ButtonClickListener.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.item.ItemInfoTopViewModel;

/**
 * Binds a row whose mRightLayout forwards clicks to the view model's onSaveClicked. Bit 0x1 marks a
 * view-model change and 0x2 a full refresh.
 */
public class ViewItemInfoItemTopPaymentShipmentBindingImpl extends ItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final SimpleFrameBinding mboundView0;
    // variables
    private ViewItemInfoItemTopPaymentShipmentBindingImpl.ButtonClickListener clickListener;
    /**
     * All bits start set, but the constructor's invalidateAll immediately replaces them with 2.
     * Reads and writes of this field happen under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ViewItemInfoItemTopPaymentShipmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ViewItemInfoItemTopPaymentShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding there is one observed slot, the one that setViewModel
        // registers.
        super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        );
        // Slot 2 is optional. When mapBindings finds no view there, this field stays null.
        this.mboundView0 = bindings[2] != null ? SimpleFrameBinding.bind((View) bindings[2]) : null;
        this.mLeftLayout.setTag(null);
        this.mRightLayout.setTag(null);
        setRootTag(root);
        // Runs a full bind right away, so mRightLayout gets its listener state even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public void setViewModel(ItemInfoTopViewModel viewModel_) {
        // Registering in slot 0 means events from this model arrive in onFieldChange as
        // localFieldId 0, which routes them to bindItem.
        updateRegistration(0, viewModel_);
        this.mViewModel = viewModel_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return bindItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }
    private boolean bindItem(ItemInfoTopViewModel object, int fieldId) {
        // Property-specific events return false because nothing bound here reads a single
        // property.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock keeps a change that arrives mid-bind for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfoTopViewModel viewModel = mViewModel;
        View.OnClickListener mViewModelOnSaveClickedAndroidViewViewViewOnClickListenerNull;

        // 0x3 means a view-model change or a full refresh. A null view model yields a null
        // listener, which removes the click handler from mRightLayout.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // One listener object is kept for the life of the binding and re-pointed at whichever
            // model is current.
            ViewItemInfoItemTopPaymentShipmentBindingImpl.ButtonClickListener listenerCache = clickListener;
            if (listenerCache == null) {
                listenerCache = new ViewItemInfoItemTopPaymentShipmentBindingImpl.ButtonClickListener();
                clickListener = listenerCache;
            }
            mViewModelOnSaveClickedAndroidViewViewViewOnClickListenerNull = listenerCache.setItem(viewModel);
        } else {
            mViewModelOnSaveClickedAndroidViewViewViewOnClickListenerNull = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRightLayout.setOnClickListener(mViewModelOnSaveClickedAndroidViewViewViewOnClickListenerNull);
        }
    }

    public static class ButtonClickListener implements View.OnClickListener {
        private ItemInfoTopViewModel item;
        @Override
        public void onClick(View arg0) {
            this.item.onSaveClicked(arg0);
        }

        /**
         * Returns null for a null item. The caller then passes null to setOnClickListener rather
         * than a listener whose onClick would fail.
         */
        public ViewItemInfoItemTopPaymentShipmentBindingImpl.ButtonClickListener setItem(ItemInfoTopViewModel item1) {
            this.item = item1;
            return item1 == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
