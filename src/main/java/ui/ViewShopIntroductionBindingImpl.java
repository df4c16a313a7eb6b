/*
 * Wires up the views of a fixed shop introduction layout and binds no data. The constructor maps
 * thirteen views, passes the panes, scroll view and two text views to the superclass and wraps the
 * frame views in SimpleFrameBinding instances. With no variables or observed fields, dirtyFlags
 * only records whether a pass is pending, and executeBindings just clears it.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewShopIntroductionBindingImpl extends ShopIntroductionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indexes 3 and 6 to 12 are found by view id; the remaining bound indexes are located by
   * mapBindings without an id entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.border_membership, 3);
      sViewsWithIds.put(R.id.scrollview, 6);
      sViewsWithIds.put(R.id.txt_shop_name, 7);
      sViewsWithIds.put(R.id.txt_introduction, 8);
      sViewsWithIds.put(R.id.pane_membership, 9);
      sViewsWithIds.put(R.id.pane_tokusho, 10);
      sViewsWithIds.put(R.id.pane_privacy, 11);
      sViewsWithIds.put(R.id.pane_contact, 12);
  }
  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  private final LinearLayout contentLayout;

  private final SimpleFrameBinding membershipPane;

  private final SimpleFrameBinding privacyPane;

  private final SimpleFrameBinding tokushoPane;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass is given 0 observable slots, so no field change can arrive and every call
    // returns false.
    return false;
  }

  public ViewShopIntroductionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ViewShopIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The border view at index 3 gets a frame binding only if present; indexes 6 to 12 go to the
      // superclass as typed views.
      super(bindingComponent, root, 0
      , bindings[3] != null ? SimpleFrameBinding.bind((View) bindings[3]) : null
      , (LinearLayout) bindings[12]
      , (LinearLayout) bindings[9]
      , (LinearLayout) bindings[11]
      , (LinearLayout) bindings[10]
      , (ScrollView) bindings[6]
      , (TextView) bindings[8]
      , (TextView) bindings[7]
      );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Indexes 2, 4 and 5 get frame bindings only if the view exists; otherwise the field stays
    // null.
    this.membershipPane = bindings[2] != null ? SimpleFrameBinding.bind((View) bindings[2]) : null;
    this.tokushoPane = bindings[4] != null ? SimpleFrameBinding.bind((View) bindings[4]) : null;
    this.privacyPane = bindings[5] != null ? SimpleFrameBinding.bind((View) bindings[5]) : null;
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
        // With nothing to apply, a pass only clears the flag, so hasPendingBindings is false until
        // the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is accepted, since this layout declares nothing to bind.
        return false;
    }
}
