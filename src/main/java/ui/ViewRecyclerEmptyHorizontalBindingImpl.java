/*
 * Binds a RecyclerEmptyHorizontalData to a single FrameLayout root and passes the model's
 * getPosition() value to ImageBinder.setViewHeight as the root's height. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, and applies the height when either bit is set.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.ResourceCodes;
import app.ui.recycler.RecyclerEmptyHorizontalData;

/**
 * Sets the root's height from RecyclerEmptyHorizontalData.getPosition().
 */
public class ViewRecyclerEmptyHorizontalBindingImpl extends HeaderBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // values
    private long mDirtyFlags = -1;
    
    public ViewRecyclerEmptyHorizontalBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    
    private ViewRecyclerEmptyHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Changes inside the model do not rebind; only setViewModel does.
        super(bindingComponent, root, 0);
        // Slot 0 is the only slot mapBindings fills, because it was sized to 1 and given no id
        // table.
        rootLayout = (FrameLayout) bindings[0];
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
            // Bit 2 means full refresh and bit 1 means a new model. Mask 3 in executeBindings
            // covers both.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setViewModel(RecyclerEmptyHorizontalData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending full refresh. After the constructor the flags are 2, so this
            // makes them 3, and either bit still selects the height step.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means that a setViewModel running during
            // this pass adds its bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        RecyclerEmptyHorizontalData viewModel = this.viewModel;
        // A null model applies height 0.
        int viewHeight = 0;
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewHeight = viewModel.getPosition();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // For example, getPosition() of 120 passes 120 to setViewHeight on the root.
            ImageBinder.setViewHeight(rootLayout, viewHeight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of another type fails the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RecyclerEmptyHorizontalData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
