/*
 * Connects the shop item list layout to its views. The static table gives the recycler and the
 * no-item text view slots 1 and 2. mapBindings fills a three-slot array from the root, and the
 * private constructor passes those views to ShopItemsBinding. There are no variables or observed
 * fields, so the dirty flag only records that a pass was requested, and executeBindings just
 * clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public class ViewShopItemsBindingImpl extends ShopItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are each view's slot in the array returned by mapBindings; slot
     * 0 holds the root, read below as container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.txt_no_item, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;

    public ViewShopItemsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 3 must be one more than the highest slot in sViewsWithIds, which is 2, so the
        // casts in the private constructor find their views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ViewShopItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction;
     * invalidateAll sets it to 1 and executeBindings to 0.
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
            // Nothing is bound in this layout, so a pass only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
