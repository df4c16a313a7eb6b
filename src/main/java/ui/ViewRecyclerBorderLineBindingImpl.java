/*
 * Binding for a layout whose root is a single border-line view with no variables. setVariable
 * rejects every id, no field is observed, and executeBindings only clears the dirty flag. The
 * border view is reachable through the borderLine field.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewRecyclerBorderLineBindingImpl extends RecyclerBorderLineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The value -1 sets every bit; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * Instantiates a new Recycler border line binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ViewRecyclerBorderLineBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds));
    }

    private ViewRecyclerBorderLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the mapped root view is passed up as the border line.
        super(bindingComponent, root, 0
                , (View) bindings[0]);
        this.borderLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
            // false after the first pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
