/*
 * Binds a dispatched log item whose three text views are found by id and passed to the superclass,
 * with the root LinearLayout found by its tag. The layout has no variables, so rebinding only
 * clears the dirty bit and never writes to the views.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewHistoryDetailDispatchedLogItemBindingImpl extends DispatchedLogItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids fill slots 1 to 3, and the constructor passes them to the superclass in the order 2,
   * 1, 3: delivery name, dispatched, link delivery.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.tv_dispatched, 1);
      sViewsWithIds.put(R.id.tv_delivery_name, 2);
      sViewsWithIds.put(R.id.tv_link_delivery, 3);
  }
  @NonNull
  private final LinearLayout root;

  /**
   * The -1 start is replaced by 0x1 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ViewHistoryDetailDispatchedLogItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHistoryDetailDispatchedLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[3]
      );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, only the pending state is cleared, and hasPendingBindings
            // returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
