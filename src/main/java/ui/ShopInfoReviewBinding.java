/*
 * Defines an abstract data-binding holder for the shop review layout. It keeps typed references to
 * the layout's two scroll views, its list and two nested bindings, plus a shop model that
 * subclasses hold once bindShopInfo is called. Callers get an instance only through inflate, which
 * inflates the layout resource and casts the result.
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

import in.thebase.base.R;
import shop3.ShopInfoModel;

public abstract class ShopInfoReviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final ScrollView footerScroll;

  @NonNull
  public final SummaryBinding titleBlock;

  @NonNull
  public final ViewModelBinding3 reviewBlock;

  protected ShopInfoModel mShopInfo;

  protected ShopInfoReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollRoot, RecyclerView recyclerView, ScrollView footerScroll,
      SummaryBinding titleBlock, ViewModelBinding3 reviewBlock) {
    // The superclass constructor must run first and receives the root view and local field count
    // before any view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollRoot = scrollRoot;
    this.recyclerView = recyclerView;
    this.footerScroll = footerScroll;
    this.titleBlock = titleBlock;
    this.reviewBlock = reviewBlock;
  }

  @NonNull
  public static ShopInfoReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component so that callers can omit it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopInfoReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast holds only if the binding created for this layout resource extends this class.
    return (ShopInfoReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_info_review, parent, attachToParent, component);
  }

  /**
   * Subclasses must implement this to attach the given shop model to the views.
   */
  public abstract void bindShopInfo(ShopInfoModel shopInfo);
}
