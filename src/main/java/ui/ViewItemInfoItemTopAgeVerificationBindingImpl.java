/*
 * Shows or hides one LinearLayout according to an item view model's own-shop flag. setViewModel
 * and the property-change callbacks record what changed as bits in dirtyFlags under the object
 * lock and then request a rebind. executeBindings later takes and clears those bits and applies
 * the visibility. The constructor maps the views, binds the optional include and invalidates
 * everything so that a first pass runs.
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
 * infoContainer is visible only while the view model reports an own shop item, and a null view
 * model hides it. Dirty bits: 0x1 view model, 0x2 ownShopItem property, 0x4 full rebind.
 */
public class ViewItemInfoItemTopAgeVerificationBindingImpl extends ItemInfoTopAgeVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final SimpleFrameBinding includedLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * Any nonzero value means a binding pass is still pending.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setViewModel(@Nullable ItemInfoTopViewModel ViewModel) {
        // Registering the view model as observable field 0 routes its property changes into
        // onFieldChange.
        updateRegistration(0, ViewModel);
        // Stored before the 0x1 bit is set, so the pass triggered below reads this model and not
        // the previous one.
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
        // Any other local field id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 lies inside the 0x7 mask used in
                // executeBindings and already forces a full recompute.
                dirtyFlags = 0x4L;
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

    public ViewItemInfoItemTopAgeVerificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: containerLayout, infoContainer and the optional included layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopAgeVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.infoContainer.setTag(null);
        // bindings[2] is null when the include is absent from the inflated layout, and that leaves
        // includedLayout null.
        this.includedLayout = (bindings[2] != null) ? SimpleFrameBinding.bind((android.view.View)bindings[2]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeRowViewModel(ItemInfoTopViewModel RowViewModel, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the caller the change matters, which schedules a rebind.
            return true;
        }
        else if (fieldId == ResourceCodes.ownShopItem) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property ids other than all and ownShopItem are ignored and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes during binding schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean rowViewModelOwnShopItem = false;
        int rowViewModelOwnShopItemGONEVISIBLE1 = 0;
        ItemInfoTopViewModel rowViewModel = this.viewModel;

        // 0x7 covers all three source bits. Example: an ownShopItem change sets 0x2, and 0x2 & 0x7
        // = 2, so visibility is recomputed; a true isOwnShopItem gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

        if(rowViewModel != null) {
            // read rowViewModel.isOwnShopItem()
            rowViewModelOwnShopItem = rowViewModel.isOwnShopItem();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(rowViewModelOwnShopItem) {
                    // These bits exist only in the local copy and are discarded when the method
                    // returns.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            rowViewModelOwnShopItemGONEVISIBLE1 = ((rowViewModelOwnShopItem) ? (View.VISIBLE) : (View.GONE));
        }
        // Uses the same mask as the computation above, so the 0 default (View.VISIBLE) is never
        // applied unless the value was actually recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.infoContainer.setVisibility(rowViewModelOwnShopItemGONEVISIBLE1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            // Unknown variable ids return false, so the caller knows this binding does not hold
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }
}
