/*
 * Concrete binding for the no-timeline layout, which binds nothing. It maps only its root
 * LinearLayout, clears that view's tag and sets a single dirty bit. executeBindings merely resets
 * the bit, letting a parent binding invalidate, query and flush it like its other included
 * children.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoTimelineItemBindingImpl extends NoTimelineItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIds = null;

    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public NoTimelineItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root, and with no ids or includes there is nothing else to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIds));
    }

    private NoTimelineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which matches onFieldChange returning false for
        // every call.
        super(bindingComponent, root, 0);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending, and the parent's hasPendingBindings sees this until the
            // next execute pass.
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
