package ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentRecommendedItemListBindingImpl extends RecommendedListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map. The RecyclerView is the root itself and occupies slot 0, so the count is
     * 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentRecommendedItemListBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendedItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // The recycler is the root, so its tag is cleared through recommendedList rather than a
        // separate root field.
        this.recommendedList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This starts as -1 so the binding is pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This layout has no variables, so one bit stands for the whole binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Binds a variable with the specified {@code variableId}.
     * @param variableId The identifier of the variable in the BR class.
     * @param variable The variable to bind.
     * @return true if the variable was bound or false if there is no variable
     *          with id {@code variableId}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so only the flags are reset and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
