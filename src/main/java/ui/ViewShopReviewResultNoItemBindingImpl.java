/*
 * Data binding for a layout whose only mapped view is a root FrameLayout, with one variable, the
 * handler, that setVariable accepts. The constructor maps the root, clears its tag and calls
 * invalidateAll, so a first pass is scheduled. That pass only takes and clears the pending flags
 * and writes nothing to the view.
 */
package ui;

import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.review.ReviewDisposer;

public class ViewShopReviewResultNoItemBindingImpl extends ViewModelBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameRoot;
    // state fields
    private long mDirtyFlags = -1L;

    public ViewShopReviewResultNoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a one-slot array, and slot 0 is the root
        // FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewShopReviewResultNoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the number of observable slots, so no observed object ever routes a change
        // through onFieldChange.
        super(bindingComponent, root, 0
        );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-invalidation bit, and assigning it replaces any earlier bits
            // instead of adding to them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(@Nullable ReviewDisposer Handler) {
        this.handler = Handler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a bit set after this point
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.handler returns false, which tells the caller this layout does not
        // declare that variable.
        if (BR.handler == variableId) {
            setHandler((ReviewDisposer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
