/*
 * Binds a layout whose root LinearLayout holds two TextViews and a Button, and passes those views
 * to ReviewBinding. It declares no variables, so a binding pass only clears its single dirty flag.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewHistoryDetailReviewBindingImpl extends ReviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so the
   * three ids take slots 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.txt_title, 1);
      sViewsWithIds.put(R.id.txt_body, 2);
      sViewsWithIds.put(R.id.btn_review, 3);
  }
  @NonNull
  private final LinearLayout root;

  private long dirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ViewHistoryDetailReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings is asked for 4 slots: the root plus the three ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHistoryDetailReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 means no observed fields; each cast must match a slot in sViewsWithIds, e.g. the
      // Button comes from slot 3, btn_review.
      super(bindingComponent, root, 0
      , (Button) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
    this.root = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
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
        // There is only one flag bit, so invalidateAll marks it and schedules a rebind, and
        // executeBindings resets it to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
