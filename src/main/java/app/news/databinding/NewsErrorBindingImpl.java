/*
 * Concrete binding for the error layout. Construction maps three slots (root, message text and
 * retry button), passes the two views to the parent and marks itself dirty once. The layout has no
 * variables or observed fields, so executeBindings only clears that flag and never writes to the
 * views.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.news.R;

public class NewsErrorBindingImpl extends NewsErrorBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // The message text and retry button are found by id into slots 1 and 2; slot 0 is the root
        // ConstraintLayout.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tv_error, 1);
        sparseIds.put(R.id.retry_button, 2);
    }

    public NewsErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private NewsErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots are reserved, which is why onFieldChange below returns false for
        // every call.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit makes hasPendingBindings report true until the next executeBindings
            // clears it.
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
