/*
 * Binds a NoItemViewModel to a button inside a LinearLayout so that tapping the button calls the
 * model's onShopClick. The model is not registered for change callbacks; only setItem and
 * invalidateAll mark the binding dirty. executeBindings then points a single reused ClickListener
 * at the current item and installs it, or installs null when there is no item.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.newarrival.NoItemViewModel;

public class ViewNewItemsNoItemBindingImpl extends ButtonItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    /**
     * Created on the first bind with a non-null item and then reused, being rebound to whichever
     * item is current.
     */
    private ViewNewItemsNoItemBindingImpl.ClickListener clickListener;
    /**
     * Bit 1 means the item was set, bit 2 means invalidate-all; the initial all-ones value keeps
     * the binding pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public ViewNewItemsNoItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root layout and index 1 the button handed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeLayouts, viewsWithIds));
    }

    private ViewNewItemsNoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since the item is stored without registration.
        super(bindingComponent, root, 0, (Button)bindings[1]);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag((Object)null);
        this.button.setTag((Object)null);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(NoItemViewModel Item) {
        // No updateRegistration here, so changes inside the model do not trigger a rebind; only
        // calling setItem again does.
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock lets a setItem that lands during the
            // pass schedule another pass.
            this.dirtyFlags = 0L;
        }

        NoItemViewModel item = this.item;
        ViewNewItemsNoItemBindingImpl.ClickListener ItemClickCopy = null;
        // 3 combines the item bit and the invalidate-all bit; both lead to the same listener
        // update.
        long itemMask = 3L;
        if((dirtyFlags & itemMask) != 0L) {
            // With a null item ItemClickCopy stays null, so the button ends up with no click
            // listener.
            if(item != null) {
                ViewNewItemsNoItemBindingImpl.ClickListener listener = this.clickListener;
                if(listener == null) {
                    listener = new ViewNewItemsNoItemBindingImpl.ClickListener();
                    this.clickListener = listener;
                }

                ItemClickCopy = listener.withProductRow(item);
            }
        }

        if((dirtyFlags & itemMask) != 0L) {
            this.button.setOnClickListener(ItemClickCopy);
        }

    }

    public static class ClickListener implements View.OnClickListener {
        private NoItemViewModel productRow;

        public ClickListener() {
        }

        public ViewNewItemsNoItemBindingImpl.ClickListener withProductRow(NoItemViewModel productRow) {
            this.productRow = productRow;
            // Returning null for a null row lets executeBindings remove the button's listener
            // rather than install one with no model behind it.
            return productRow == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // productRow is non-null whenever this listener was installed through withProductRow.
            this.productRow.onShopClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id accepted; any other returns false.
        if (BR.item == variableId) {
            setItem((NoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
