/*
 * Binds the shop menu pane layout. mapBindings finds the root FrameLayout, the pane_anim view (a
 * DispFrameLayout) and a recycler, and the private constructor passes them to
 * AbstractFrameBinding. There are no variables or observed fields. The dirty flag is set by
 * invalidateAll and cleared by executeBindings only so that hasPendingBindings can report a
 * requested pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import in.thebase.base.view.widget.DispFrameLayout;

public class ViewShopMenuPaneBindingImpl extends AbstractFrameBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pane_anim, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }
  private long mDirtyFlags = -1L;

  public ViewShopMenuPaneBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, pane_anim at 1 and recycler at 2, matching the casts in the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewShopMenuPaneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (DispFrameLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Clears the tag mapBindings used to locate this view; setRootTag then tags the root so the
    // binding can be looked up from the view later.
    this.overlay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Resetting the flag under the lock that invalidateAll also takes ends the pending state
    // reported by hasPendingBindings.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
