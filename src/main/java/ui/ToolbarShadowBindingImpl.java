/*
 * Binds a Toolbar root that includes the view_toolbar_contents layout as a nested binding. This
 * binding has no variables of its own. invalidateAll, hasPendingBindings and executeBindings each
 * also act on the nested toolbarContents binding, so the include is invalidated, checked and
 * executed together with its parent.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarShadowBindingImpl extends ToolbarShadowBinding  {

    /**
     * Include table sized for the two binding slots of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewIds = null;
    private final ToolbarContentsBinding toolbarContents;
    static {
        // The view in slot 0, the Toolbar, holds one include tagged view_toolbar_contents, whose
        // binding mapBindings puts in slot 1.
        includes.setIncludes(0,
            new String[]{"view_toolbar_contents"},
            new int[]{1},
            new int[]{ in.thebase.base.R.layout.view_toolbar_contents});
    }
    // views
    @NonNull
    private final Toolbar toolbar;

    private long dirtyFlags = -1;
    public ToolbarShadowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the Toolbar root at 0 and the included binding at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ToolbarShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarContents = (ToolbarContentsBinding) bindings[1];
        // Registers the include as a contained binding of this one.
        setContainedBinding(this.toolbarContents);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so both bindings start from a full rebind.
        this.toolbarContents.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included binding still has work, even if its own
        // flags are clear.
        if (this.toolbarContents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // After clearing its own flags, the parent runs any pending bindings of the include.
        ViewDataBinding.executeBindingsOn(this.toolbarContents);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
