/*
 * Binds a layout with a FrameLayout root and four id-mapped children, three TextViews and a
 * NonScrollableGridView, which go to the superclass constructor. With no variables and no
 * observable fields, the only state is one dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without writing to views, and hasPendingBindings reports it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.view.widget.NonScrollableGridView;

public class ViewBelreNixItemShippingMethodBindingImpl extends GridItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold txt_title, txt_fee, txt_description and grid; slot 0 is the root, hence
    // five slots in mapBindings.
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.txt_fee, 2);
    sViewsWithIds.put(R.id.txt_description, 3);
    sViewsWithIds.put(R.id.grid, 4);
  }

  public ViewBelreNixItemShippingMethodBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewBelreNixItemShippingMethodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the superclass in descending order: grid (4), description (3), fee (2), title
    // (1). The 0 before them is the local observable field count.
    super(bindingComponent, root, 0
        , (NonScrollableGridView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag and rebind variables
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only the default branch exists and every change is
    // refused.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
