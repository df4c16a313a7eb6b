/*
 * Binds the landscape order-history layout: a root FrameLayout, a RecyclerView, a ScrollView and a
 * Button, with no included layout. Only OrderHistoryListViewModel (mList) feeds the views. Its
 * getEmpty() ObservableBoolean chooses which of historyStub and recyclerView is visible, and its
 * onReloadClick handles the button. Setters and observable callbacks set dirty bits under the lock
 * (0x1 the flag, 0x2 mList, 0x4 the inquiry-choice model, 0x8 full invalidate) and request a
 * rebind; executeBindings takes those bits and applies the views they cover.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.couponlist.OrderHistoryListViewModel;
import app.inquiry.ui.InquiryChoiceViewModel;
import binding.ResourceCodes;

public class FragmentOrderHistoryBindingLandImpl extends OrderHistoryFragmentBinding {

  /**
   * No includes and no views looked up by id, so mapBindings relies on layout tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout container;

  /**
   * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1L;

  /**
   * Created on the first bind that has a non-null mList, and rebound to the current model on later
   * passes.
   */
  private ShopDetailClickListener reloadClickListener;

  public FragmentOrderHistoryBindingLandImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Four slots: 0 the root FrameLayout, 1 the RecyclerView, 2 the ScrollView and 3 the Button.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOrderHistoryBindingLandImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // 3 local observable slots: 0 the flag, 1 mList and 2 the inquiry-choice model.
    super(_bindingComponent, _root, 3
            , (android.widget.Button) _bindings[3]
            , (android.widget.ScrollView) _bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[1]
            );
    this.button.setTag(null);
    this.container = (FrameLayout) _bindings[0];
    this.container.setTag(null);
    this.historyStub.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  /**
   * Sets bit 0x4 on a whole-object change; neither mask tested in executeBindings (0xb, 0xa)
   * includes that bit.
   */
  private boolean onInquiryChoiceChanged(InquiryChoiceViewModel inquiryChoice, int fieldId) {
    if (fieldId == ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  private boolean onOrderHistoryChanged(OrderHistoryListViewModel mHistory, int fieldId) {
    if (fieldId == ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onEmptyChanged(ObservableBoolean orderHistoryEmpty, int fieldId) {
    if (fieldId == ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // There is no included binding, so only this object's flags decide.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits with the full-invalidate bit, which every mask in
      // executeBindings contains.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onEmptyChanged((ObservableBoolean) object, fieldId);
      case 1:
        return onOrderHistoryChanged((OrderHistoryListViewModel) object, fieldId);
      case 2:
        return onInquiryChoiceChanged((InquiryChoiceViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setOrderHistory(InquiryChoiceViewModel OrderHistory) {
    // Only stores the model: it registers no observer, sets no dirty bit and requests no rebind,
    // and executeBindings does not read mHistory.
    this.mHistory = OrderHistory;
  }

  @Override
  public void setOrderListViewModel(OrderHistoryListViewModel OrderListViewModel) {
    // Registers slot 1 so that whole-object notifications from the new model reach
    // onOrderHistoryChanged.
    updateRegistration(1, OrderListViewModel);
    this.mList = OrderListViewModel;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.orderListViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes a snapshot and resets it under the lock, so flags raised during this pass wait for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean orderListViewModelEmpty = false;
    int scrollViewVisibility = 0;
    int recyclerViewVisibility = 0;
    OrderHistoryListViewModel mList = this.mList;
    ObservableBoolean orderListViewModelEmpty2 = null;
    android.view.View.OnClickListener orderListViewModelOnReloadReloadClickListener = null;

    if ((dirtyFlags & 0xb) != 0) {

        if (mList != null) {
          // read mList.empty
          orderListViewModelEmpty2 = mList.getEmpty();
        }
        // Registers slot 0 again on every pass, so the flag of the current mList is the one
        // observed.
        updateRegistration(0, orderListViewModelEmpty2);


        // A null model or flag leaves the value false, which shows the list and hides the stub.
        if (orderListViewModelEmpty2 != null) {
          // read mList.empty.get()
          orderListViewModelEmpty = orderListViewModelEmpty2.get();
        }


        if ((dirtyFlags & 0xb) != 0) {
            if (orderListViewModelEmpty) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
        }


        // read mList.empty.get() ? View.VISIBLE : View.GONE
        scrollViewVisibility = orderListViewModelEmpty
        ? View.VISIBLE : View.GONE;
        // read mList.empty.get() ? View.GONE : View.VISIBLE
        recyclerViewVisibility = orderListViewModelEmpty
        ? View.GONE : View.VISIBLE;

        // Sits inside the 0xb block, and since 0xa is a subset of 0xb no case is missed. If mList
        // is null the handler stays null and the button's listener is cleared.
        if ((dirtyFlags & 0xa) != 0) {

            if (mList != null) {
                // read mList::onReload
                orderListViewModelOnReloadReloadClickListener = (((reloadClickListener == null) ? (reloadClickListener = new ShopDetailClickListener()) : reloadClickListener).bind(mList));
            }
        }
    }
    if ((dirtyFlags & 0xa) != 0) {

      this.button.setOnClickListener(orderListViewModelOnReloadReloadClickListener);
    }
    if ((dirtyFlags & 0xb) != 0) {

      this.recyclerView.setVisibility(recyclerViewVisibility);
      // Example: an empty flag of true gives recyclerView GONE and historyStub VISIBLE.
      this.historyStub.setVisibility(scrollViewVisibility);
    }
  }

  public static class ShopDetailClickListener implements android.view.View.OnClickListener {

    /**
     * Set by bind and read on every click.
     */
    private OrderHistoryListViewModel shop;

    @Override
    public void onClick(View arg0) {
      this.shop.onReloadClick(arg0);
    }

    public ShopDetailClickListener bind(OrderHistoryListViewModel shop) {
      this.shop = shop;
      // Returns null for a null model, so the button is given no listener.
      return (shop == null) ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the two this layout declares.
        boolean variableSet = true;
        if (BR.orderHistory == variableId) {
            setOrderHistory((InquiryChoiceViewModel) variable);
        }
        else if (BR.orderListViewModel == variableId) {
            setOrderListViewModel((OrderHistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
