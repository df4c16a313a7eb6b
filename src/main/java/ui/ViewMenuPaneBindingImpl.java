/*
 * Binding for a menu pane whose root FrameLayout holds an animation container and a RecyclerView.
 * Both are located by resource id and handed to the superclass. It declares no variables or
 * observed fields: invalidateAll sets one dirty bit and executeBindings only clears it, so the
 * binding does no view work beyond exposing those views.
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

public class ViewMenuPaneBindingImpl extends ViewMenuPaneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array: menu_pane_anim to 1 and menu_recycler to
   * 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.menu_pane_anim, 1);
    sViewsWithIds.put(R.id.menu_recycler, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // runtime
  private long mDirtyFlags = -1L;

  public ViewMenuPaneBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewMenuPaneBindingImpl(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
    super(bindingComponent, root, 0
      , (DispFrameLayout) bindings[1]
      , (RecyclerView) bindings[2]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Assigning 1 replaces the initial -1, so hasPendingBindings stays true only until the next
      // pass.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the flag set by invalidateAll; nothing is bound.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }
}
