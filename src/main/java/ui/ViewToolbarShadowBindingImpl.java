/*
 * Backs a toolbar shadow layout made of a single FrameLayout with no variables and no observed
 * fields. The dirty flag exists only so hasPendingBindings and invalidateAll meet the binding
 * contract, and executeBindings just clears it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewToolbarShadowBindingImpl extends AbstractBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  @NonNull
  private final FrameLayout container;
  private long mDirtyFlags = -1L;

  public ViewToolbarShadowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one slot is mapped: index 0, the FrameLayout root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewToolbarShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero tells the base class that no local fields are observed, so onFieldChange is never given
    // a field to handle.
    super(bindingComponent, root, 0
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only bit this binding uses; any non-zero value counts as pending.
      mDirtyFlags = 1;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared, but no view depends on them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}
