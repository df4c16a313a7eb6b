/*
 * Binds a shop category layout made of a FrameLayout root holding a RecyclerView and a TextView,
 * with no variables or observed fields. The constructor maps three slots, passes the two views
 * found by id to the superclass and starts a rebind; dirtyFlags alone tracks whether a rebind is
 * pending.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentShopCategoryBindingImpl extends CategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both child views are located by id into slots 1 and 2, leaving slot 0 for the root frame.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(in.thebase.base.R.id.recycler, 1);
        viewIds.put(in.thebase.base.R.id.txt_no_item, 2);
    }
    // views
    @NonNull
    private final FrameLayout frame;

    private long dirtyFlags = -1;
    public FragmentShopCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private FragmentShopCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.frame = (FrameLayout) bindings[0];
        // The tag is cleared once the view has been located in its slot.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; executeBindings resets it to zero, which
                // hasPendingBindings reads as idle.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
