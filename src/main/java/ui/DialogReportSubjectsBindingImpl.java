/*
 * Binds a layout whose only bound view is a RecyclerView, and it has no layout variables or
 * observed fields. The binding therefore only tracks whether a pass is pending. The constructor
 * maps the views, hands the RecyclerView to the superclass and schedules one pass through
 * invalidateAll. That pass (executeBindings) just clears the flag.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DialogReportSubjectsBindingImpl extends ReportSubjectsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags;

    public DialogReportSubjectsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the mapped view array to one slot, and the RecyclerView in slot 0 is what
        // the private constructor passes on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private DialogReportSubjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // All bits set means hasPendingBindings reports true until a binding pass runs, even
        // before invalidateAll narrows the value to 1.
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is told there are 0 observable slots, so no field notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is rejected with false.
        return false;
    }
}
