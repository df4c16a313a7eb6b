/*
 * Binds a layout whose root is a LinearLayout and which has no variables or observable fields, so
 * its only state is one dirty flag. The public constructor maps the view tree into a single-slot
 * array. The private one takes the root from slot 0, clears its tag, registers this binding on it
 * with setRootTag and calls invalidateAll, which sets the flag and requests a rebind.
 * executeBindings only clears the flag, and hasPendingBindings reports whether it is still set.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBelreNixItemSepBindingImpl extends PlaceholderBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // values
    private long mDirtyFlags = -1;
    
    public ViewBelreNixItemSepBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    
    private ViewBelreNixItemSepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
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
