/*
 * Connects a click on firstLayout to the view model's onCopyClicked. setItem and setVariable store
 * the model and set bit 1, and invalidateAll sets bit 2 for a full refresh. executeBindings clears
 * the flags under the lock and then sets or removes the listener.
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
 * Binds an ItemInfoTopViewModel's copy action to a click on firstLayout; nothing else in the layout is
 * bound.
 */
public class ViewItemInfoItemTopShipmentBindingImpl extends LinearPairBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final SimpleFrameBinding shadowBinding;
    private ViewItemInfoItemTopShipmentBindingImpl.ClickListener clickListener;
    /**
     * Starts as -1 so every bit is pending. The constructor's invalidateAll narrows this to the
     * full-refresh bit 2.
     */
    private long dirtyFlags = -1L;

    public ViewItemInfoItemTopShipmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped. Slots 0 and 1 are the two LinearLayouts passed to the
        // superclass, and slot 2 is the optional shadow frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeLayouts, viewsWithIds));
    }

    private ViewItemInfoItemTopShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout)bindings[1], (LinearLayout)bindings[0]);
        Object oView4 = bindings[2];
        // When the shadow frame is absent from the layout, shadowBinding is null.
        this.shadowBinding = oView4 != null ? SimpleFrameBinding.bind((View)oView4) : null;
        this.firstLayout.setTag((Object)null);
        this.secondLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial full-refresh bit, means executeBindings
            // still has work.
            return this.dirtyFlags != 0L;
        }
    }

    private boolean onChangeItem(ItemInfoTopViewModel Item, int fieldId) {
        // Only whole-object notifications mark the item dirty. A single-property change does not
        // affect the click binding.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeItem((ItemInfoTopViewModel)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setItem(ItemInfoTopViewModel Item) {
        // Registration slot 0 matches case 0 in onFieldChange, so later BR._all events from this
        // model reach onChangeItem.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step makes changes that arrive during
            // binding set bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemInfoTopViewModel item = this.item;
        ViewItemInfoItemTopShipmentBindingImpl.ClickListener ItemClickCopy = null;
        // 3 combines the item bit 1 and the full bit 2. Example: after setItem(null) on a clean
        // binding, the flags are 1, so the block runs, ItemClickCopy stays null and firstLayout's
        // listener is removed.
        long itemMask = 3L;
        if((dirtyFlags & itemMask) != 0L) {
            if(item != null) {
                ViewItemInfoItemTopShipmentBindingImpl.ClickListener listener = this.clickListener;
                if(listener == null) {
                    listener = new ViewItemInfoItemTopShipmentBindingImpl.ClickListener();
                    this.clickListener = listener;
                }

                // withItem returns null for a null item; otherwise it returns the shared listener,
                // now pointing at item.
                ItemClickCopy = listener.withItem(item);
            }
        }

        if((dirtyFlags & itemMask) != 0L) {
            this.firstLayout.setOnClickListener(ItemClickCopy);
        }

    }

    public static class ClickListener implements View.OnClickListener {
        private ItemInfoTopViewModel item;

        public ClickListener() {
        }

        public ViewItemInfoItemTopShipmentBindingImpl.ClickListener withItem(ItemInfoTopViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // item is non-null here because executeBindings attaches the listener only after
            // withItem has returned this.
            this.item.onCopyClicked(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to report that this binding has no such variable.
        if (BR.item == variableId) {
            setItem((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
