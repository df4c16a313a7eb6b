/*
 * Binds a layout with a FrameLayout root and two TextViews found by id, passing both to the
 * superclass. No variables or observable fields exist, so invalidateAll just sets one dirty bit
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it; setVariable
 * and onFieldChange refuse every input.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewBelreNixItemShippingFeeBindingImpl extends TwoTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        // txt_area fills slot 1 and txt_fee slot 2; with the root in slot 0 that gives the three
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.txt_area, 1);
        sViewsWithIds.put(R.id.txt_fee, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    // State
    private long mDirtyFlags = -1L;

    public ViewBelreNixItemShippingFeeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBelreNixItemShippingFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that located the root; setRootTag then attaches this binding to the root
        // view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
