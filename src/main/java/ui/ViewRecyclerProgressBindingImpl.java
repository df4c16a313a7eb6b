/*
 * Binding for a progress row whose root FrameLayout has nothing to bind: there are no variables
 * and no observed fields, and executeBindings only clears the dirty flag. The constructor maps the
 * single root view and queues one empty bind pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewRecyclerProgressBindingImpl extends BaseBinding {

        private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
        private static final SparseIntArray VIEWS_WITH_IDS = null;
        // views
        @NonNull
        private final android.widget.FrameLayout frameLayout;
        // runtime
        private long dirtyFlags = -1;
        public ViewRecyclerProgressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
        }
        private ViewRecyclerProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero observable slots.
            super(bindingComponent, root, 0
                    );
            this.frameLayout = (android.widget.FrameLayout) bindings[0];
            // The tag was only needed to find the view during mapping.
            this.frameLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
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
                // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
                // until invalidateAll runs again.
                this.dirtyFlags = 0;
            }
        }
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected.
        return false;
    }
}
