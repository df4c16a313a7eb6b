/*
 * Keeps one TextView in sync with the name of a HistoryListViewModel observed in registration slot
 * 0. A bit mask records what changed: 0x1 for a new model or a whole-model notification, 0x2 for a
 * name notification, and 0x4 for invalidateAll. setShippingInfo and onFieldChange set bits and
 * request a rebind. executeBindings later takes and clears the mask and, if any of the three bits
 * is set, reads the name and writes it to the view.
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

import app.inquiry.ui.HistoryListViewModel;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewItemHistoryNoItemBindingLandImpl extends KeyedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout linearLayout;
  @NonNull
  private final TextView nameText;

  /**
   * Starts at -1 so every bit is set and hasPendingBindings reports work until the first bind
   * clears it.
   */
  private long flag = -1L;

  public ViewItemHistoryNoItemBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills a two-slot array from the layout: index 0 holds the root LinearLayout
      // and index 1 the name TextView, as the casts below expect.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewItemHistoryNoItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the HistoryListViewModel is observed in registration slot 0.
    super(bindingComponent, root, 1
        );
    this.linearLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.linearLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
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
        // 4 falls inside the 7 mask, so a full invalidation rewrites the name.
        flag = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int fieldIndex, Object data, int errIndex) {
      switch (fieldIndex) {
        case 0:
            return onItemChanged((HistoryListViewModel) data, errIndex);
      }
      return false;
  }
  private boolean onItemChanged(HistoryListViewModel item, int fieldId) {
      // A whole-model notification and a name notification set different bits, but both fall
      // within the 7 mask in executeBindings, so either one rewrites the text. Other property ids
      // return false and cause no rebind.
      if (fieldId == BR._all) {
          synchronized(this) {
              flag |= 0x1L;
          }
          return true;
      }
      else if (fieldId == BR.name) {
          synchronized(this) {
              flag |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setShippingInfo(HistoryListViewModel ShippingInfo) {
      // Moves the slot-0 observer to the new model so that its later notifications reach
      // onFieldChange.
      updateRegistration(0, ShippingInfo);

        this.reviewSummary = ShippingInfo;
    synchronized(this) {
      flag |= 0x1L;
    }
    notifyPropertyChanged(BR.shippingInfo);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flag;
    // Copying and zeroing the mask under the lock lets changes that arrive during the bind set
    // fresh bits for the next pass.
    synchronized(this) {
        flag = this.flag;
        this.flag = 0L;
    }
    // A null model gives a null name instead of a failure.
    HistoryListViewModel reviewSummary = this.reviewSummary;
    String reviewSummaryName = null;
    if ((flag & 7L) != 0) {

            // read reviewSummary.name

        reviewSummaryName = ((reviewSummary != null) ? reviewSummary.getName() : null);
    }
    if ((flag & 7L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, reviewSummaryName);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.shippingInfo is accepted. Any other id returns false without touching state.
        if (BR.shippingInfo == variableId) {
            setShippingInfo((HistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
