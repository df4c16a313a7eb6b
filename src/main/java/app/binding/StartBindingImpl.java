/*
 * Binds the start screen layout with the same scheme as the list screen, but with a nine-slot view
 * array that adds the message view. The constructor maps the views, registers the included
 * toolbar-shadow binding as a child and calls invalidateAll. Afterwards dirtyFlags records only
 * full invalidations and child changes, and executeBindings clears the flags and rebinds the
 * child.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingIds;

import in.thebase.base.start.R;

import ui.AbstractBinding;

public class StartBindingImpl extends BaseStartBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout headerLayout;

    @NonNull
    private final ConstraintLayout contentLayout;

    public StartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 are the ConstraintLayouts, 2 the included toolbar-shadow binding,
        // and 3 to 8 the views registered by id below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onToolbarShadowChanged(AbstractBinding toolbarShadow, int fieldId) {
        if (fieldId != BindingIds._all)
            return false;

        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        return this.toolbarShadow.hasPendingBindings() ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.toolbarShadow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0)
            return false;

        return onToolbarShadowChanged((AbstractBinding) variable, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so a change reported during
            // the pass sets a bit that triggers another pass.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.toolbarShadow);
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // The view in slot 1 contains the view_toolbar_shadow include, whose binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"view_toolbar_shadow"}, new int[]{2}, new int[]{in.thebase.base.R.layout.view_toolbar_shadow});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.start_button, 8);
    }

    private StartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (FrameLayout) bindings[3], (TextView) bindings[5], (RecyclerView) bindings[6], (AbstractBinding) bindings[2], (Button) bindings[8], (TextView) bindings[4]);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarShadow);
        setRootTag(root);
        // Runs only after every field is assigned, since invalidateAll touches toolbarShadow and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every setVariable call is refused with false.
        return false;
    }
}
