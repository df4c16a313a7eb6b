/*
 * Sizes an empty spacer row by passing the model's position to ImageBinder.setViewWidth for the
 * root FrameLayout. setModel stores the model and sets bit 0x1, while invalidateAll sets bit 0x2.
 * Either bit makes executeBindings read the position and apply it.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

/**
 * Sets the width of the root FrameLayout from the mModel's position.
 */
public class ViewRecyclerEmptyVerticalBindingImpl extends ui.ModelBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewRecyclerEmptyVerticalBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view to map, the root, with no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRecyclerEmptyVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind runs even before a model is set, passing position 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate bit alone.
                mDirtyFlags = 0x2L;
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
        // With no registered slots, nothing can report a change.
        return false;
    }

    /**
     * The mModel is not registered as an observable, so later changes inside it trigger no rebind.
     * Only calling this setter again does.
     */
    @Override
    public void setModel(app.ui.recycler.RecyclerEmptyVerticalData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bit set during the update for the next
            // pass.
            mDirtyFlags = 0;
        }
        app.ui.recycler.RecyclerEmptyVerticalData mModel = this.mModel;
        int modelPosition = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null mModel the position stays 0, so setViewWidth receives 0.
                if (mModel != null) {
                    // read mModel.getPosition()
                    modelPosition = mModel.getPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model at position 2 gives setViewWidth(rootLayout, 2); ImageBinder
            // decides how that number becomes a width.
            adapters.ImageBinder.setViewWidth(this.rootLayout, modelPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the model as it is.
        if (BR.model == variableId) {
            setModel((app.ui.recycler.RecyclerEmptyVerticalData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
