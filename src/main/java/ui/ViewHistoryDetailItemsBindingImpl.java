/*
 * Gives HistoryDetailItemsBinding its views. mapBindings fills a twelve-slot array from the root:
 * slot 0 is the root LinearLayout, and slots 1 to 11 are the item list, fee panes and price texts
 * keyed in sViewsWithIds. The private constructor hands those slots to the superclass. No
 * variables or observables exist, so flag only toggles between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public class ViewHistoryDetailItemsBindingImpl extends HistoryDetailItemsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.list_items, 1);
    sViewsWithIds.put(R.id.pane_shipping_fee, 2);
    sViewsWithIds.put(R.id.txt_shipping_fee, 3);
    sViewsWithIds.put(R.id.pane_bank_transfer_fee, 4);
    sViewsWithIds.put(R.id.txt_bank_transfer_fee, 5);
    sViewsWithIds.put(R.id.pane_discount, 6);
    sViewsWithIds.put(R.id.txt_discount_price, 7);
    sViewsWithIds.put(R.id.txt_discount_detail, 8);
    sViewsWithIds.put(R.id.pane_adjusted_amount, 9);
    sViewsWithIds.put(R.id.txt_adjusted_amount, 10);
    sViewsWithIds.put(R.id.txt_total_price, 11);
  }
  // views
  @NonNull
  private final LinearLayout linearLayout;

  /**
   * Every bit is set at first, until the constructor's invalidateAll narrows it to 1.
   */
  private long flag = -1L;

  public ViewHistoryDetailItemsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewHistoryDetailItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, which differs from slot order: slot 9
    // (adjusted-amount pane) comes before slot 4, and slot 10 before slot 5.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // The test is inverted from the usual form, but the result is the same: only an exact 0
        // means nothing is pending, and -1 or 1 both reach the final true.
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
        return false;
    }
}
