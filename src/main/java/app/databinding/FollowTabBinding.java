/*
 * Declares the abstract binding for the fragment_follow_tab layout. It exposes the app bar, the
 * coordinator, a tab-icon recycler, a loading view, the pager with its tab layout, and two
 * included bindings for the empty state and the error state. The two variables, a tabs view model
 * and a shop-items model, are stored here and pushed into the views by FollowTabBindingImpl.
 * Callers inflate through the static inflate, which passes the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.follow.shops.FollowShopsViewModel;
import app.inquiry.ui.InquiryChoiceViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.thebase.base.follow.R;

public abstract class FollowTabBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView tabRecycler;

  /**
   * FollowTabBindingImpl fills this field from slot 4, the view mapped to list_shop_icon_loading,
   * not from the no-follow include.
   */
  @NonNull
  public final View noFollowView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This included binding is registered as observed field 0, and it receives tabsViewModel during
   * executeBindings.
   */
  @NonNull
  public final TorsaLorErrorBinding followErrorBinding;

  /**
   * This included binding for view_no_follow_shop is registered as observed field 1.
   */
  @NonNull
  public final SampleShopBinding noFollowBinding;

  /**
   * Has no getter here. FollowTabBindingImpl forwards it to followErrorBinding.setViewModel.
   */
  protected FollowShopsViewModel tabsViewModel;

  /**
   * Observed under local field id 2 in FollowTabBindingImpl, and forwarded to the login include as
   * its filter.
   */
  protected InquiryChoiceViewModel shopItems;

  protected FollowTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, RecyclerView tabRecycler, View noFollowView,
      ViewPager2 pager, TabLayout tabLayout, TorsaLorErrorBinding followErrorBinding,
      SampleShopBinding noFollowBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.tabRecycler = tabRecycler;
    this.noFollowView = noFollowView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.followErrorBinding = followErrorBinding;
    this.noFollowBinding = noFollowBinding;
  }

  /**
   * The implementation marks the 0x8 dirty bit and requests a rebind.
   */
  public abstract void setTabsViewModel(FollowShopsViewModel tabsViewModel);

  /**
   * The implementation also re-registers observation of the new model before marking the 0x4 dirty
   * bit.
   */
  public abstract void setShopItems(InquiryChoiceViewModel shopItems);

  public InquiryChoiceViewModel getShopItems() {
    return shopItems;
  }

  @Deprecated
  @NonNull
  public static FollowTabBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_tab, parent, attachToParent, component);
  }

  @NonNull
  public static FollowTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
