/*
 * Binds an ItemInfoTopViewModel to a two-container layout so that clicks on leftContainer reach
 * the model. setViewModel or setVariable stores the model, watches it as observed slot 0, marks it
 * dirty and asks for a rebind. onFieldChange marks it dirty again when the model reports a
 * whole-object change. executeBindings later takes and clears the dirty bits under the lock, then
 * sets or clears the click listener using the single cached ItemClickListener.
 */
package ui;

import binding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import app.item.ItemInfoTopViewModel;

/**
 * Routes clicks on leftContainer to the view model's onSaveClicked. With no view model, the click
 * listener is cleared. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class ViewItemInfoItemTopPaymentBindingImpl extends ActivityTwoPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final SimpleFrameBinding includedLayout;
    /**
     * Created on the first bind that has a model, then pointed at the current model on each later
     * bind.
     */
    @Nullable
    private ItemClickListener clickListener;
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x2. Every write
     * to this field happens under the lock on this.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setViewModel(@Nullable ItemInfoTopViewModel ViewModel) {
        // Slot 0 matches the case in onFieldChange, so events from this model come back as
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeRowViewModel((ItemInfoTopViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ViewItemInfoItemTopPaymentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.includedLayout = (bindings[2] != null) ? SimpleFrameBinding.bind((android.view.View)bindings[2]) : null;
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the click listener is set or cleared once even if no model
        // ever arrives.
        invalidateAll();
    }

    private boolean onChangeRowViewModel(ItemInfoTopViewModel RowViewModel, int fieldId) {
        // Only a whole-object change counts. Any single-property event returns false and leaves
        // the flags alone, because the listener does not depend on a property.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A change that arrives during the bind
        // then sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener rowViewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        ItemInfoTopViewModel rowViewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0 && rowViewModel != null) {
            // the listener instance is created once and reused
            rowViewModelOnSaveClickedAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ItemClickListener()) : clickListener).withViewModel(rowViewModel));
        }
        // Either bit rewrites the listener: 0x2 after invalidateAll and 0x1 after a model change.
        // With the flags at 0, leftContainer is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftContainer.setOnClickListener(rowViewModelOnSaveClickedAndroidViewViewOnClickListener);
        }
    }

    // Forwards clicks to the view model's save handler.
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ItemInfoTopViewModel value;
        public ItemClickListener withViewModel(ItemInfoTopViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller pass null to setOnClickListener.
            // Otherwise onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClicked(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
