/*
 * Attaches to a menu pane view that is already inflated rather than inflating one, exposing its
 * DispFrameLayout container and its RecyclerView.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import in.thebase.base.view.widget.DispFrameLayout;

public abstract class ViewMenuPaneBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final DispFrameLayout menuPane;

  protected ViewMenuPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DispFrameLayout menuPane, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuPane = menuPane;
    this.menuList = menuList;
  }

  /**
   * Uses the default binding component; the given view must come from the view_menu_pane layout.
   */
  public static ViewMenuPaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuPaneBinding bind(@NonNull View view, Object component) {
    // The cast throws ClassCastException if the binding made for view_menu_pane is not of this
    // type.
    return (ViewMenuPaneBinding) ViewDataBinding.bind(component, view, R.layout.view_menu_pane);
  }
}
