/*
 * Wraps a shop card: a CardView root that includes the view_shop2_item_content layout, whose
 * binding becomes the superclass's content. This binding has no variables of its own. It watches
 * the included binding in slot 0 and forwards invalidation, pending checks and rebinds to it, so
 * the outer and inner bindings refresh together.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

public class ViewShop2ItemBindingImpl extends ui.Shop2ItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots in total: the include sits in the root (index 0) and its binding lands
        // at index 1 of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_shop2_item_content"},
            new int[] {1},
            new int[] {in.thebase.base.R.layout.view_shop2_item_content});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ViewShop2ItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewShop2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the included binding.
        super(bindingComponent, root, 1
            , (ui.ImageGridBinding3) bindings[1]
            );
        // Attaches the included binding as a child, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.content);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise only the card would be marked and the content
        // views would keep stale values.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here, since this binding's
        // executeBindings is what runs the child.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleContentChange((ui.ImageGridBinding3) object, fieldId);
        }
        return false;
    }
    private boolean handleContentChange(ui.ImageGridBinding3 object, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass; the card has no bound views of its
        // own.
        executeBindingsOn(content);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id returns false.
        return false;
    }
}
