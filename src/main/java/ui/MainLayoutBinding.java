/*
 * Finds the main layout's child views by id and wraps them, turning the menu pane and the toolbar
 * into their own binding objects. bind is the only way to build an instance: it looks up four ids
 * in a fixed order and throws on the first one that is absent.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import androidx.viewbinding.ViewBindings;

public final class MainLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewMenuPaneBinding menuPane;

  @NonNull
  public final View navigationBarBorder;

  @NonNull
  public final ToolbarShadowBinding toolbar;

  private MainLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull ViewMenuPaneBinding menuPane, @NonNull View navigationBarBorder,
      @NonNull ToolbarShadowBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.menuPane = menuPane;
    this.navigationBarBorder = navigationBarBorder;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the error below names that exact resource.
    missingId: {
      id = R.id.fragment_base;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_pane;
      View menuPane = ViewBindings.findChildViewById(rootView, id);
      if (menuPane == null) {
        break missingId;
      }
      ViewMenuPaneBinding binding_menuPane = ViewMenuPaneBinding.bind(menuPane);

      id = R.id.navigation_bar_border;
      View navigationBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBorder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarShadowBinding binding_toolbar = ToolbarShadowBinding.bind(toolbar);

      // The root view is cast to FrameLayout, so bind throws ClassCastException if it is given any
      // other kind of view.
      return new MainLayoutBinding((FrameLayout) rootView, fragmentContainer, binding_menuPane,
          navigationBarBorder, binding_toolbar);
    }
    // Example: when navigation_bar_border is absent, id still equals R.id.navigation_bar_border,
    // so the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
