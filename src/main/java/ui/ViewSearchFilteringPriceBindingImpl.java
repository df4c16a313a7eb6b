/*
 * Shows a PriceFilterItem's minimum and maximum prices in two PriceEditText fields and attaches
 * the item's change listener to each. setItem registers the item in observed slot 0, so its
 * property notifications flow through onFieldChange into onChangePriceModel, which sets one dirty
 * bit per property. executeBindings snapshots those bits and reads only the getters whose bits are
 * set. It then pushes each value to its field, with the listener always installed before the price
 * on the same field.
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
import in.thebase.base.view.widget.PriceEditText;
import search2.PriceFilterItem;

/**
 * Binds a PriceFilterItem's min and max prices and their change listeners to two PriceEditText
 * fields.
 */
public class ViewSearchFilteringPriceBindingImpl extends ItemBinding3  {

    /**
     * Both are null, so mapBindings finds views only by their layout tags and there are no
     * included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PriceEditText lowPriceInput;
    @NonNull
    private final PriceEditText highPriceInput;
    // State
    private long mDirtyFlags = -1L;

    public ViewSearchFilteringPriceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array; indices 0, 1 and 2 become the root, low and high
        // views below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSearchFilteringPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which setItem fills with the item.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lowPriceInput = (PriceEditText) bindings[1];
        this.lowPriceInput.setTag(null);
        this.highPriceInput = (PriceEditText) bindings[2];
        this.highPriceInput.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }
    /**
     * Bits: 0x1 item, 0x2 minPriceListener, 0x4 minPrice, 0x8 maxPriceListener, 0x10 maxPrice.
     * 0x20 is set by invalidateAll.
     */
    private boolean onChangePriceModel(PriceFilterItem PriceModel, int fieldId) {
        // BR._all sets 0x1, the same bit as setItem, and 0x1 is in all four view masks, so every
        // view rebinds.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.minPriceListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.minPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.maxPriceListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.maxPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognised property ids return false, so they cause no rebind.
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone refreshes every view because it is part of every mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other id falls through to false.
                return onChangePriceModel((PriceFilterItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(PriceFilterItem PriceModel) {
        // Slot 0 is the item, and registering it routes its property changes to
        // onChangePriceModel.
        updateRegistration(0, PriceModel);
        this.item = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps bits set during this pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceFilterItem PriceModel = this.item;
        // These defaults are what reach the views when the item is null: price 0 and a null
        // listener.
        long priceModelGetMinPrice = 0L;
        PriceEditText.PriceChangeListener priceModelGetMaxPriceListener = null;
        long priceModelGetMaxPrice = 0L;
        PriceEditText.PriceChangeListener priceModelGetMinPriceListener = null;

        // 0x3f is the union of all six bits; with none set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is its own bit plus 0x1 and 0x20. For example, 0x25 = 0x20|0x4|0x1 selects
            // the min price. A null item leaves both prices at 0 and both listeners null.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (PriceModel != null) {
                        // read PriceModel.getMinPrice()
                        priceModelGetMinPrice = PriceModel.getMinPrice();
                    }
            }
            // 0x31 is 0x20|0x10|0x1, so a change to the max price alone (0x10) leaves the min
            // field untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (PriceModel != null) {
                        // read PriceModel.getMaxPrice()
                        priceModelGetMaxPrice = PriceModel.getMaxPrice();
                    }
            }
            // 0x29 is 0x20|0x8|0x1, the max listener's mask.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (PriceModel != null) {
                        // read PriceModel.getMaxPriceListener()
                        priceModelGetMaxPriceListener = PriceModel.getMaxPriceListener();
                    }
            }
            // 0x23 is 0x20|0x2|0x1, the min listener's mask.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (PriceModel != null) {
                        // read PriceModel.getMinPriceListener()
                        priceModelGetMinPriceListener = PriceModel.getMinPriceListener();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // The listener is installed before setPrice on the same field. Any callback that
            // setPrice raises then reaches the current item's listener, not the previous one.
            this.lowPriceInput.setTextChangeListener(priceModelGetMinPriceListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.lowPriceInput.setPrice(priceModelGetMinPrice);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Same order as the low field: the listener is set before setPrice on the high field.
            this.highPriceInput.setTextChangeListener(priceModelGetMaxPriceListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.highPriceInput.setPrice(priceModelGetMaxPrice);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false without touching the binding.
        if (BR.item == variableId) {
            setItem((PriceFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
