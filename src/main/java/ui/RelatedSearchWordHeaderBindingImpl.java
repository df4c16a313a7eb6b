/*
 * Binding for a header layout whose only view is its LinearLayout root, with no variables and no
 * observed fields. The dirty flag exists only to drive the invalidate, pending and execute cycle,
 * and executeBindings just clears it.
 */
package ui;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class RelatedSearchWordHeaderBindingImpl extends CardBindingBase {


    @NonNull
    private final LinearLayout rootLayout;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray sparseViewIds = null;

    private long dirtyFlags = -1;

    public RelatedSearchWordHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        // One binding slot, the root layout, with no includes and no id-mapped views.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, view, 1, INCLUDES, sparseViewIds));
    }

    private RelatedSearchWordHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, view, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is all a rebind does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is refused.
        return false;
    }
}
