/*
 * Concrete binding for the no-news layout, which has no variables, observed fields or bound views.
 * Construction maps just the root, clears its tag and sets one dirty bit. executeBindings only
 * clears that bit, so the binding's role is to take part in its parent's invalidate, pending and
 * execute cycle.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoNewsItemBindingImpl extends NoNewsItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are looked up by id; the mapping below has a single slot for the root LinearLayout.
     */
    private static final SparseIntArray sparseIds = null;

    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public NoNewsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIds));
    }

    private NoNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots are reserved, so onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the one bit makes hasPendingBindings true until executeBindings next runs.
            this.dirtyFlags = 1;
        }

        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }


    }


}
