/*
 * Binding for a FrameLayout cell that holds one ImageView found by resource id. It has no
 * variables or observed fields. invalidateAll sets the single dirty bit, and executeBindings
 * clears it without touching any view.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewBelreNixItemPayImageCellBindingImpl extends SingleImageBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The table is created when declared and filled by the static block below, before any instance
     * maps its views.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        // The image view is placed in slot 1. The root takes slot 0.
        VIEW_IDS.put(R.id.image, 1);
    }
    
    @NonNull
    private final FrameLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;
    
    public ViewBelreNixItemPayImageCellBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    
    private ViewBelreNixItemPayImageCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The ImageView from slot 1 goes to the superclass.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tests the negation: zero flags mean nothing is pending, and any other value,
            // including the initial -1, returns true.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is enough to report a pending rebind.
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
        // Nothing is bound, so a rebind only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused.
        return false;
    }
}
