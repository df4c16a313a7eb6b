/*
 * Binds a layout with a FrameLayout root and two id-mapped children, a TextView and a
 * NonScrollableGridView, which are handed to the superclass; there are no variables or observable
 * fields. invalidateAll sets the single dirty bit and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether the bit is set.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBelreNixItemShippingAreaBindingImpl extends ui.GridViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: txt_area to 1 and grid to 2. Slot 0 is the
        // root, so mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.thebase.base.R.id.txt_area, 1);
        sViewsWithIds.put(in.thebase.base.R.id.grid, 2);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewBelreNixItemShippingAreaBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBelreNixItemShippingAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the types the superclass constructor takes, grid first and then the
        // text view, after a local observable field count of 0.
        super(bindingComponent, root, 0
            , (in.thebase.base.view.widget.NonScrollableGridView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
