/*
 * Binds a layout whose single view is a FrameLayout and that has no variables or observed fields.
 * Construction maps that one view, clears its tag and calls invalidateAll. executeBindings has
 * nothing to update, so it only clears the dirty bits, after which hasPendingBindings reports
 * false.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleFrameBinding extends SimpleBindingBase {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null, so no view is looked up by id; mapBindings finds the frame from the layout alone.
   */
  private static final SparseIntArray viewIdMap = null;
  // views
  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Starts at all bits set, so hasPendingBindings() reports pending work until the first
   * executeBindings() clears it.
   */
  private long mDirtyFlags = -1;

  public SimpleFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit is in use, so replacing the value is enough.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
      private SimpleFrameBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 0 local fields. The single view at index 0 matches the 1 passed to mapBindings.
        super(bindingComponent, root, 0
    );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, since this binding has no variables.
        return false;
    }
}
