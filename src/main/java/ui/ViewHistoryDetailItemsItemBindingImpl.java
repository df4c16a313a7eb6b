/*
 * Maps one ordered-item row of fifteen view slots into typed views and four nested label bindings,
 * all passed to the superclass when the binding is built. With no variables and no observed
 * fields, the dirty flag only records whether a pass is pending: invalidateAll sets it and asks
 * for a rebind, and executeBindings clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import in.thebase.base.R;

/**
 * One ordered item: image, title, options list, price, quantity and its status labels. It
 * binds no variables; the holder fills the views.
 */
public class ViewHistoryDetailItemsItemBindingImpl extends HistoryDetailItemsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1, 8, 9 and 11 have no id entry here, so mapBindings has to find those views by
        // their binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_canceled_label, 2);
        sViewsWithIds.put(R.id.layout_dispatched_label, 3);
        sViewsWithIds.put(R.id.layout_ordered_label, 4);
        sViewsWithIds.put(R.id.layout_shipping_label, 5);
        sViewsWithIds.put(R.id.img_item, 6);
        sViewsWithIds.put(R.id.list_options, 7);
        sViewsWithIds.put(R.id.txt_item_name, 10);
        sViewsWithIds.put(R.id.txt_price, 12);
        sViewsWithIds.put(R.id.txt_quantity, 13);
        sViewsWithIds.put(R.id.txt_status, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewHistoryDetailItemsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root at 0 plus slots 1 to 14; this count must grow with any new
        // slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewHistoryDetailItemsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 become nested label bindings through bind, and a slot that mapBindings left
        // null gives a null nested binding instead of failing the cast.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , bindings[2] != null ? CanceledLabelBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? DispatchedLabelBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? ViewOrderedLabelBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? ShippingLabelBinding.bind((View) bindings[5]) : null
            , (ShapeableImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (View) bindings[8]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // After mapping, the root and the views found by tag have their tags cleared, and
        // setRootTag then attaches this binding to the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deliveryStatus.setTag(null);
        this.divider.setTag(null);
        this.sectionContainer.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is observed or set.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is rejected, since the layout declares no variables.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, so the binding counts as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
