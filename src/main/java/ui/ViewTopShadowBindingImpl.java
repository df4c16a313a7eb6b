/*
 * Backs a top-shadow layout whose root is a plain View with no variables and no observed fields.
 * The constructor clears the root's tag and calls invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings only resets the flag to zero.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ViewTopShadowBindingImpl extends EmptyBindingBase {

    // Binding root view
    @NonNull
    private final View rootView;
    /**
     * Starts at -1 so the binding reports pending work until the first pass.
     */
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    public ViewTopShadowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single slot, index 0, for the root view; includes and viewIdMap are null because
        // there are no included layouts or id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(0 != dirtyFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one bit this binding uses; invalidation has no finer parts to track.
            dirtyFlags = 0x1;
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
            // Resets the flag only, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }

    private ViewTopShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent,root,0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id because the layout defines no variables.
        return false;
    }
}
