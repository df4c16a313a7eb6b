/*
 * Holds a URL image preview screen's views for the parent class: a PhotoView, back and menu frames
 * and a progress bar. It binds no variables and observes no fields. A single flag records whether
 * a rebind is pending; invalidateAll sets it and executeBindings clears it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import in.thebase.base.R;

public class ActivityUrlImagePreviewBindingImpl extends PhotoViewBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 4 and the root ConstraintLayout takes slot 0, so mapBindings is called
   * with 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.photoview, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.menu, 3);
    sViewsWithIds.put(R.id.progress, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintLayout;

  /**
   * Any nonzero value means a rebind is pending.
   */
  private long flag = -1L;

  public ActivityUrlImagePreviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityUrlImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (PhotoView) bindings[1]
        , (ProgressBar) bindings[4]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // The check is inverted: only an exact 0 counts as idle, so both the initial -1 and the 1
        // from invalidateAll report pending.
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
    // Resetting the flag is all a rebind does, since no view depends on a variable.
    synchronized(this) {
        this.flag = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
