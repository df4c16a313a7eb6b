/*
 * Shows or hides one row and sets one text from the ItemInfoTopViewModel held in mViewModel, with
 * slot 0 handled as that model. Notifications set bits in mDirtyFlags: 0x1 for the whole model,
 * 0x2 for hasDeliveryDate and 0x4 for salesPeriodText, while invalidateAll sets 0x8.
 * executeBindings takes and clears the mask, reads only the properties whose bits are set, and
 * writes the matching views.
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
 * Binds one ItemInfoTopViewModel to the cart summary. discountRow is shown only while the item has a
 * delivery date, and totalText shows the item's copy text.
 */
public class ViewItemInfoFooterBindingImpl extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout subtotalRow;
    @NonNull
    private final LinearLayout discountRow;
    @NonNull
    private final TextView totalText;
    @Nullable
    private final SimpleFrameBinding includedLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public ViewItemInfoFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row, the row whose visibility is bound, the text view, and at index
        // 3 the root of an included layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoFooterBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        super(bindingComponent, _root, 1);

        // If the included layout is absent from the inflated tree, includedLayout stays null, so
        // code that uses it must check for null.
        this.includedLayout = _bindings[3] != null ? SimpleFrameBinding.bind((View) _bindings[3]) : null;
        this.subtotalRow = (LinearLayout) _bindings[0];
        this.subtotalRow.setTag(null);
        this.discountRow = (LinearLayout) _bindings[1];
        this.discountRow.setTag(null);
        this.totalText = (TextView) _bindings[2];
        this.totalText.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both the 0xd and 0xb masks, so a full invalidation rewrites both the
            // text and the row visibility.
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
        // Each recognised property id sets its own bit and returns true so that a rebind is
        // scheduled. Unknown ids return false.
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
        // mViewModel comes from the superclass. A null value leaves the text null and the row
        // GONE.
        app.item.ItemInfoTopViewModel item = this.mViewModel;

        if ((dirtyFlags & 0xf) != 0) {

            // 0xd is 0x1|0x4|0x8, so the text is reread on a whole-model change, a salesPeriodText
            // change or invalidateAll. The text comes from getSalesPeriodText.
            if ((dirtyFlags & 0xd) != 0) {
                if (item != null) {
                    // read item.copyText
                    itemCopyText = item.getSalesPeriodText();
                }
            }

            // 0xb is 0x1|0x2|0x8. Example: a hasDeliveryDate notification leaves the mask at 0x2,
            // so 0x2 & 0xb is nonzero and the row visibility is recomputed, while 0x2 & 0xd is
            // zero and the text is left unchanged.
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
        // GONE is used rather than INVISIBLE, so the hidden row takes no layout space.
        if ((dirtyFlags & 0xb) != 0) {
            this.discountRow.setVisibility(itemHasDeliveryDateViewVISIBLE);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.totalText, itemCopyText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is rejected, so this class never sets the model through setVariable.
        return false;
    }
}
