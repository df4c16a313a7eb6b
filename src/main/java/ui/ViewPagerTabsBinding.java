/*
 * Holds fixed references to a layout's views (app bar, tab strip, pager, divider, content
 * container) and the binding of an included toolbar layout, all supplied once by a subclass's
 * constructor.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class ViewPagerTabsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final View divider;
  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;
  /**
   * Child binding for the included toolbar layout, reached through this binding rather than as a
   * plain view.
   */
  @NonNull
  public final ToolbarBinding includedBinding;
  protected ViewPagerTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, View divider,
      androidx.viewpager.widget.ViewPager pager, LinearLayout contentLayout,
      com.google.android.material.tabs.TabLayout tabs, ToolbarBinding includedBinding) {
    // The root view, binding component and local field count go to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.pager = pager;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.includedBinding = includedBinding;
  }
}
