package ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_shop_review_view: the review pager, the pane above it and the tabs. It
 * declares no variables.
 */
public abstract class AbstractTabBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pane;

  @NonNull
  public final TabLayout tabs;

  protected AbstractTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ViewPager pager
      , FrameLayout pane
      , TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.pane = pane;
    this.tabs = tabs;
  }
}
