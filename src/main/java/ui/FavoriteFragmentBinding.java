/*
 * Holds the views of the favorite screen layout and the FavoriteViewModel that a concrete subclass
 * binds into them. The two static inflate methods build an instance by inflating
 * R.layout.fragment_favorite through the data binding library. The short form passes the default
 * binding component to the long form, so both end in the same inflateInternal call. The
 * constructor only stores the view references handed to it. getViewModel returns whatever
 * mViewModel holds, which stays null until a subclass assigns it in setViewModel.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import favorite3.FavoriteViewModel;
import in.thebase.base.R;

public abstract class FavoriteFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final FilterBinding header;
  @NonNull
  public final HandlerBinding footer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Null until assigned; getViewModel reads it directly with no fallback.
   */
  protected FavoriteViewModel mViewModel;

  protected FavoriteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, FilterBinding header, HandlerBinding footer,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.header = header;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(FavoriteViewModel viewModel);

  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers of this overload need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the binding created for R.layout.fragment_favorite is a
    // FavoriteFragmentBinding; otherwise a ClassCastException is thrown.
    return (FavoriteFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
  }
}
