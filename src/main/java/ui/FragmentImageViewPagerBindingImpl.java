/*
 * Wraps an inflated layout with a FrameLayout root and hands its three id-tagged child views to
 * the ImagePagerBinding superclass. It observes no fields and accepts no variables, so its only
 * state is the dirty-flag word: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether a clear is still owed.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.thebase.base.R;
import in.thebase.base.view.pager.ImageViewPager;
import in.thebase.base.view.widget.scroll_navigate.ScrollNavigateView;

/**
 * The image viewer: back button, navigation dots and the image pager, all found by id. It
 * binds no variables.
 */
public class FragmentImageViewPagerBindingImpl extends ImagePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the four-entry bindings array. The root FrameLayout has no
        // id here and takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.scroll_nav, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentImageViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentImageViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The three casts must match the view types found at slots 1
        // to 3, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ScrollNavigateView) bindings[2]
            , (ImageViewPager) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so every call reports the id as unknown.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1, so the binding
     * counts as pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
