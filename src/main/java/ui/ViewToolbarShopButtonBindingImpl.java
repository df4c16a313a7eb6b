/*
 * Backs a toolbar shop-button layout whose root FrameLayout has no variables or observed fields.
 * invalidateAll marks the binding pending and requests a rebind, and executeBindings simply clears
 * the flag, so hasPendingBindings turns false after each pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewToolbarShopButtonBindingImpl extends ViewToolbarShopButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    public ViewToolbarShopButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one slot, index 0, which is the FrameLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewToolbarShopButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observed local fields to the base class.
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A zero flag means the last executeBindings has run since the most recent
            // invalidation.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with its single bit; there are no other bits to keep.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, because there are no bound values to write.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is rejected because the layout has none.
        return false;
    }
}
