/*
 * Binds one ImageUrlData variable to a single ImageView that is also the layout root.
 * setImageUrlData or setVariable stores the value and sets bit 0x1, and invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings, which runs after requestRebind, takes and clears
 * the flags under the lock and hands the image view and the current data to
 * ImageBinder.loadImageResizing.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.models.ImageUrlData;

public class ViewItemInfoPagerImageBindingImpl extends ViewItemInfoPagerImageBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ViewItemInfoPagerImageBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        // The root itself is slot 0, so only one slot is mapped and no include or id tables are
        // needed.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewItemInfoPagerImageBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, 0
                , (ImageView) bindings[0]
        );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. That bit still falls inside the 0x3 mask that
            // executeBindings checks, so the image is reloaded either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrlData(ImageUrlData ImageUrlData) {
        this.imageUrlData = ImageUrlData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrlData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter call that arrives
            // during the reload marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageUrlData ImageUrlData = imageUrlData;

        if ((dirtyFlags & 0x3L) != 0) {

            ImageBinder.loadImageResizing(this.image, ImageUrlData);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageUrlData == variableId) {
            setImageUrlData((ImageUrlData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
