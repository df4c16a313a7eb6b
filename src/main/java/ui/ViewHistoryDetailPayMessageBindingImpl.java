/*
 * Gives HistoryDetailPayMessageBinding its two views: mapBindings fills slot 0 with the root
 * LinearLayout and slot 1 with the view found by the txt_message id. The private constructor hands
 * slot 1 to the superclass. No variables are declared, so mDirtyFlags only records whether a
 * scheduled rebind has run.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewHistoryDetailPayMessageBindingImpl extends HistoryDetailPayMessageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_message, 1);
  }

  @NonNull
  private final LinearLayout root;

  private long mDirtyFlags = -1;

  public ViewHistoryDetailPayMessageBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewHistoryDetailPayMessageBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which only clears the flag.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There is only a default branch, since no observable field ids exist and every change is
    // ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
