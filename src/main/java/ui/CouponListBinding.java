/*
 * Abstract binding for the coupon list layout: it exposes a ScrollView, a RecyclerView and a
 * SwipeRefreshLayout as non-null final views, keeps a CouponListViewModel in a protected field for
 * subclasses, and offers static inflate factories that build the binding from the
 * fragment_coupon_list layout resource.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.couponlist.CouponListViewModel;
import in.thebase.base.R;

public abstract class CouponListBinding extends ViewDataBinding {
  // variables
  protected CouponListViewModel viewModel;

  // views
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
  public abstract void setItem(CouponListViewModel viewModel);

  public CouponListViewModel getItem() {
    return viewModel;
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and builds its binding, and the cast assumes that
    // binding is a CouponListBinding; when attachToRoot is true the inflated view is also added to
    // root.
    return (CouponListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
  }
}
