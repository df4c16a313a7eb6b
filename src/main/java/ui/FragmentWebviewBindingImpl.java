/*
 * Maps the root FrameLayout, two progress bars and the web view into binding slots, then sets a
 * single dirty bit and requests a rebind. Each executeBindings pass only clears the dirty bits
 * under the lock, so hasPendingBindings turns false until invalidateAll sets the bit again.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.thebase.base.R;

/**
 * The web page screen: the web view and its two progress bars. It binds no variables.
 */
public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the views found by id and slot 0 is the root, which is why mapBindings
        // is given 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_top, 1);
        sViewsWithIds.put(R.id.progress_bottom, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so onFieldChange has no registered fields to report.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ProgressBar) bindings[2]
            , (WebView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it keeps hasPendingBindings true until the next
                // pass.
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
        // No variable id is accepted, so every call returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock that invalidateAll uses means a pass never leaves a stale
        // pending bit behind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, so a bind is pending from construction until invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
