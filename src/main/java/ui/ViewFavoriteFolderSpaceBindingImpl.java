/*
 * Binds a layout of a root FrameLayout holding a Space; it takes no variables and watches no
 * observables. A binding pass therefore has nothing to set on the views and only clears the
 * pending flag.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewFavoriteFolderSpaceBindingImpl extends SpaceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The Space is stored at index 1 of the two views mapped from the root, and the root frame is
    // at index 0.
    sViewsWithIds.put(R.id.space, 1);
  }
  // views
  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Starts at -1, so the binding reports pending work until the first executeBindings sets it to
   * 0; invalidateAll marks it pending again with 1.
   */
  private long flag = -1L;

  public ViewFavoriteFolderSpaceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewFavoriteFolderSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (Space) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (flag == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        flag = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int fieldIndex, Object data, int errIndex) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.flag = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
