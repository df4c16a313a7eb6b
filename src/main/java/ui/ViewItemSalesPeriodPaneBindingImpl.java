/*
 * On each rebind pass, reads the item field, shows or hides the row from hasDeliveryDate, and puts
 * getSalesPeriodText into valueText. onChangeItem turns property notifications under local id 0
 * into dirty bits: 0x1 for the whole item, 0x2 for hasDeliveryDate and 0x4 for salesPeriodText,
 * while invalidateAll sets 0x8. executeBindings touches only the views whose bits are set. The
 * included price frame is bound once in the constructor and is not updated by the rebind passes.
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

import binding.BR;
import app.item.ItemInfoTopViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one ItemInfoTopViewModel to a summary row. The whole row is hidden when there is no delivery
 * date, and valueText shows the copy text.
 */
public class ViewItemSalesPeriodPaneBindingImpl extends ItemDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final SimpleFrameBinding includedPrice;
    @NonNull
    private final LinearLayout rootRow;
    @NonNull
    private final TextView valueText;

    // runtime
    private long mDirtyFlags = -1L;

    public ViewItemSalesPeriodPaneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemSalesPeriodPaneBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // The 1 reserves a single observable slot, local id 0, which onFieldChange routes to
        // onChangeItem.
        super(bindingComponent, _root, 1
            );

        this.rootRow = (LinearLayout) _bindings[0];
        this.rootRow.setTag(null);
        // Slot 2 is an optional include; if the layout lacks it, includedPrice is null.
        this.includedPrice = _bindings[2] != null ? SimpleFrameBinding.bind((View) _bindings[2]) : null;
        this.valueText = (TextView) _bindings[1];
        this.valueText.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both the 0xb and 0xd masks, so a full invalidation refreshes both
            // visibility and text.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    // fields
    private boolean onChangeItem(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasDeliveryDate) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.salesPeriodText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHasDeliveryDateViewVISIBLE = 0;
        boolean itemHasDeliveryDate = false;
        java.lang.String itemCopyText = null;
        app.item.ItemInfoTopViewModel item = this.item;

        // 0xf covers all four input bits. The two groups below each add 0x1 and 0x8 to their own
        // property bit: 0xd = 0x8|0x4|0x1 drives the text and 0xb = 0x8|0x2|0x1 drives visibility.
        if ((dirtyFlags & 0xf) != 0) {

            if ((dirtyFlags & 0xd) != 0) {
                if (item != null) {
                    // read item.copyText
                    itemCopyText = item.getSalesPeriodText();
                }
            }

            if ((dirtyFlags & 0xb) != 0) {
                if (item != null) {
                    // read item.hasDeliveryDate
                    itemHasDeliveryDate = item.hasDeliveryDate();
                }

                if ((dirtyFlags & 0xb) != 0) {
                    if (itemHasDeliveryDate) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read item.hasDeliveryDate ? View.VISIBLE : View.GONE
                itemHasDeliveryDateViewVISIBLE = ((itemHasDeliveryDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: a hasDeliveryDate notification sets 0x2, and since 0x2 & 0xb is non-zero the
        // row becomes VISIBLE or GONE; a null item reads as false and hides the row.
        if ((dirtyFlags & 0xb) != 0) {
            this.rootRow.setVisibility(itemHasDeliveryDateViewVISIBLE);
        }
        if ((dirtyFlags & 0xd) != 0) {
            // Runs only for bits in 0xd; with a null item the text is set to null.
            TextViewBindingAdapter.setText(this.valueText, itemCopyText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns false, so no variable id is accepted through this path.
        return false;
    }
}
