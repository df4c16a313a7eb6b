/*
 * Holds the views of view_shop_menu_pane. The constructor stores them once, from views the binding
 * implementation has already found, in final fields.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.thebase.base.view.widget.DispFrameLayout;

/**
 * Binding for view_shop_menu_pane: the overlay frame, the animated menu pane and its list.
 * It declares no variables.
 */
public abstract class AbstractFrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final DispFrameLayout menuPane;

  @NonNull
  public final RecyclerView menuRecycler;

  /**
   * The int is the number of observed fields, passed to ViewDataBinding; the three views are
   * stored unchanged.
   */
  protected AbstractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout overlay
      , DispFrameLayout menuPane
      , RecyclerView menuRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.menuPane = menuPane;
    this.menuRecycler = menuRecycler;
  }
}
