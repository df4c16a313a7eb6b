/*
 * Holds a shop review screen's tabs, pane and pager, found by id, and passes them to the parent
 * class. It declares no variables and observes no fields. Its dirty flag only records that a
 * rebind was requested, and executeBindings merely clears it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.thebase.base.R;

public class ActivityShopReviewViewBindingImpl extends AbstractTabBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: the root container at 0, an optional inner layout at 1, and the tabs,
    // pane and pager at 2, 3 and 4 by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.pane, 3);
    sViewsWithIds.put(R.id.pager, 4);
  }
  @NonNull
  private final LinearLayout container;
  private final SimpleFrameBinding innerBinding;
  /**
   * Any nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityShopReviewViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityShopReviewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed local fields; matching this, onFieldChange handles no ids.
    super(bindingComponent, root, 0
        , (ViewPager) bindings[4]
        , (FrameLayout) bindings[3]
        , (TabLayout) bindings[2]
        );
    // the included layout is only bound when its view is present
    Object innerView = bindings[1];
    this.innerBinding = innerView != null ? SimpleFrameBinding.bind((View) innerView) : null;
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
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
    // The copied flags are never read. The swap under the lock only records that the pending
    // rebind has run.
    long dirtyFlags = 0;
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
