/*
 * Binds a layout whose only view is a RecyclerView and which declares no variables or observables.
 * setVariable and onFieldChange always return false, and executeBindings only clears the pending
 * flag, so the recycler's content comes from elsewhere.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentHelpInquiryBindingImpl extends HelpInquiryBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    // values
    private long mDirtyFlags = -1;

    public FragmentHelpInquiryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot: index 0 is the RecyclerView, which is also the root view.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private FragmentHelpInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, since nothing is observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
