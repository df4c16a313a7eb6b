/*
 * Binds the shop list item layout's eleven id'd views: five images, two buttons, a name text and
 * three panes of different layout types. The static table gives them slots 1 to 11, and
 * mapBindings fills a twelve-slot array with the root LinearLayout at slot 0. The private
 * constructor passes the slots to ShopHeaderBinding in the order that constructor's parameters
 * require, not in slot order. No variables are bound, so the flag only tracks whether a pass is
 * pending.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewShopListItemContentBindingImpl extends ShopHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers here must match the indexes cast in the private constructor; slot 0 is kept
   * for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pane_content, 1);
    sViewsWithIds.put(R.id.img_0, 2);
    sViewsWithIds.put(R.id.img_1, 3);
    sViewsWithIds.put(R.id.img_2, 4);
    sViewsWithIds.put(R.id.img_3, 5);
    sViewsWithIds.put(R.id.pane_header, 6);
    sViewsWithIds.put(R.id.pane_follow, 7);
    sViewsWithIds.put(R.id.btn_follow, 8);
    sViewsWithIds.put(R.id.btn_unfollow, 9);
    sViewsWithIds.put(R.id.img_logo, 10);
    sViewsWithIds.put(R.id.txt_shop_name, 11);
  }
  // views
  @NonNull
  private final LinearLayout linearLayout;

  /**
   * Starts at -1 so a pass is pending from construction; it is 1 after invalidateAll and 0 after
   * executeBindings.
   */
  private long flag = -1L;

  public ViewShopListItemContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // 12 is the root slot plus the eleven mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewShopListItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order. For example, slot 8 (btn_follow)
    // comes first and slot 1 (pane_content) comes eighth, so changing the table without this list
    // would hand views of the wrong type to the parent.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[9]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[1]
        , (FrameLayout) bindings[7]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[11]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it; any
   * nonzero value, including the initial -1, counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized(this) {
        this.flag = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is rejected.
        return false;
    }
}
