/*
 * Binds the pinned blog card layout: mapBindings finds the CardView root and the title text, and
 * the private constructor passes them to ViewShopPinnedBlogBinding. There are no variables, so
 * setVariable refuses every id and each binding pass only clears the dirty flag.
 */
package ui;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import in.thebase.base.R;

public class ViewShopPinnedBlogBindingImpl extends ViewShopPinnedBlogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title needs an id entry; the card fills slot 0 as the root, so mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.txt_title, 1);
    }
    /**
     * -1 keeps the binding pending from construction until the first executeBindings call;
     * invalidateAll sets 1 and executeBindings sets 0.
     */
    private long dirtyFlags = -1L;

    public ViewShopPinnedBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewShopPinnedBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapBindings tag on the card, then setRootTag tags the root so the binding can
        // be looked up from the view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
