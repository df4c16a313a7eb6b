/*
 * Declares the abstract binding for the fragment_follow_shop_items layout. It exposes a loading
 * view, a SwipeRefreshLayout wrapping the item recycler, an error text and an empty-list text. It
 * also holds a TorsaLorItemsViewModel variable with a getter. The static inflate uses the default
 * binding component and lets the caller choose the parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.follow.shops.TorsaLorItemsViewModel;

import in.thebase.base.follow.R;

public abstract class TorsaLorItemsBinding extends ViewDataBinding {

  /**
   * The concrete class fills this from the view with id follow_shop_item_loading.
   */
  @NonNull
  public final View torsaLorItemLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The concrete class fills this from tv_error, in slot 5.
   */
  @NonNull
  public final TextView tvError;

  /**
   * The concrete class fills this from tv_no_item, in slot 4.
   */
  @NonNull
  public final TextView tvNoItem;

  /**
   * Only stored and returned. The concrete executeBindings reads nothing from it.
   */
  protected TorsaLorItemsViewModel viewModel;

  protected TorsaLorItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View torsaLorItemLoading, SwipeRefreshLayout swipeRefresh, RecyclerView recycler, TextView tvError,
      TextView tvNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.torsaLorItemLoading = torsaLorItemLoading;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.tvError = tvError;
    this.tvNoItem = tvNoItem;
  }

  /**
   * The concrete implementation only assigns the field. It marks no dirty bit and requests no
   * rebind.
   */
  public abstract void setViewModel(TorsaLorItemsViewModel viewModel);

  public TorsaLorItemsViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static TorsaLorItemsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // Inflates through inflateInternal, which builds the concrete binding for this layout
    // resource. The deprecated variant takes an explicit component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_shop_items, parent, attachToParent, component);
  }

  @NonNull
  public static TorsaLorItemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
