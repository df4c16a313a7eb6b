/*
 * Gives typed access to the views of a main screen layout through Android data binding, so callers
 * reach the app bar, bottom navigation, content frame, overlay and coordinator without looking
 * them up by id.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This holds a nested binding object rather than a view, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomNavigationView,
      FrameLayout contentFrame, View overlayView, CoordinatorLayout coordinatorLayout,
      ToolbarBinding includedToolbar) {
    // The superclass gets the root view and counts before the final fields are assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.contentFrame = contentFrame;
    this.overlayView = overlayView;
    this.coordinatorLayout = coordinatorLayout;
    this.includedToolbar = includedToolbar;
  }
}
