/*
 * Captures the views of a URI image preview screen (a PhotoView and a back frame inside a
 * ConstraintLayout root) for the parent class. It binds no variables and observes no fields. The
 * dirty flag tracks only whether a rebind has been requested since the last executeBindings. That
 * method has no views to update and just clears the flag.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import in.thebase.base.R;

public class ActivityUriImagePreviewBindingImpl extends PhotoViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root layout at 0, the photo view at 1 and the back frame at 2. No
        // layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoview, 1);
        sViewsWithIds.put(R.id.back, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityUriImagePreviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUriImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (PhotoView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Although it is declared after the constructor, this initializer runs right after super(...)
     * returns and before the constructor body. The value 0x1 set by invalidateAll is therefore not
     * overwritten by -1.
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
        // With no local field ids, every notification is ignored and no rebind follows.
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
        // Clearing the flag is the whole rebind, and hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
