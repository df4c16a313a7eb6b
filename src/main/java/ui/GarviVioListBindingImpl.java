/*
 * Binds a LinearLayout that holds a RecyclerView. The recycler from slot 1 goes to the base
 * binding, and this class keeps the container from slot 0. There are no variables or observed
 * fields, so the only state is the dirty bit that invalidateAll sets at the end of construction,
 * and executeBindings just clears it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public class GarviVioListBindingImpl extends RecyclerBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler id takes slot 1 of the 2-entry array that mapBindings fills, and slot 0 is
        // the root container.
        sViewsWithIds.put(R.id.recycler, 1);
    }
    // views
    @NonNull
    private final LinearLayout mContainer;

    // bit set of pending changes
    private long mDirtyFlags = -1L;

    public GarviVioListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 sizes the bindings array, matching the two slots read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GarviVioListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field slot is registered, so every change report is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false once this pass has started.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is rejected because the layout declares no variables.
        return false;
    }
}
