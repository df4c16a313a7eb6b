/*
 * Binds a tab badge layout whose root RelativeLayout contains a view_badge include and which
 * declares no variables. invalidateAll sets bit 0x2, invalidates the include and requests a
 * rebind. executeBindings then sets the include's category to null and runs the include's pending
 * bindings, so every full invalidation resets the badge to no category.
 */
package ui;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class ViewMainTabBadgeBindingImpl extends BindingBase {


    @NonNull
    private final RelativeLayout rootLayout;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    private static final android.util.SparseIntArray sparseViewIds = null;
    static {
        INCLUDES.setIncludes(0,
                new String[]{"view_badge"},
                new int[]{1},
                new int[]{in.thebase.base.R.layout.view_badge});
    }

    private final CategoryBinding2 badgeBinding;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    public ViewMainTabBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                        @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, view, 2, INCLUDES, sparseViewIds));
    }
    private ViewMainTabBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0
                );
        this.badgeBinding = (CategoryBinding2) bindings[1];
                // Registers the include as a child contained in this binding.
                this.setContainedBinding(badgeBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x3 covers the 0x2 set by invalidateAll. No other bit is ever set, so the null category
        // is applied only after an invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            this.badgeBinding.setCategory(null);
        }
        // Runs even when this binding's own flags were clear, so changes on the include side still
        // get bound.
        androidx.databinding.ViewDataBinding.executeBindingsOn(badgeBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }
}
