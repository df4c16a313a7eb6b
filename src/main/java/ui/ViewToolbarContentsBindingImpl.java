/*
 * Binds the toolbar-contents layout by handing the root and five id-mapped child views to the
 * parent binding; no variables or observed fields exist. The constructor maps the views and calls
 * invalidateAll, which sets the flag to 1 and requests a rebind. executeBindings then only clears
 * that flag, so hasPendingBindings turns false after the first pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.view.widget.CustomSearchField;

public class ViewToolbarContentsBindingImpl extends ToolbarContentsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids take slots 1 to 5. The root RelativeLayout is slot 0, hence six slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number must match the index the constructor casts. For example, search_view at 4
    // is read as bindings[4] and cast to CustomSearchField.
    sViewsWithIds.put(R.id.pane_right_buttons, 1);
    sViewsWithIds.put(R.id.pane_center, 2);
    sViewsWithIds.put(R.id.text_title, 3);
    sViewsWithIds.put(R.id.search_view, 4);
    sViewsWithIds.put(R.id.img_title, 5);
  }
  // views
  @NonNull
  private final RelativeLayout relativeLayout;

  /**
   * -1 marks everything as pending until the first bind clears it.
   */
  private long flag = -1L;

  public ViewToolbarContentsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // 6 is the size of the array mapBindings fills: the root plus the five mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewToolbarContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in the parent's parameter order: title image (5), center pane (2), right buttons (1),
    // search field (4), title text (3).
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (CustomSearchField) bindings[4]
        , (TextView) bindings[3]
        );
    this.relativeLayout = (RelativeLayout) bindings[0];
    this.relativeLayout.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any nonzero value, including the initial -1, counts as pending.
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
    // No local fields were registered (count 0 in the constructor), so no change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flag under the lock is the whole pass.
        this.flag = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }
}
