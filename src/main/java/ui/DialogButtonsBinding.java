/*
 * Holds the three views that a subclass passes in, plus the view model it binds. The views are
 * final and set once in the constructor. The view model is null until a subclass's setViewModel
 * stores it, and getViewModel returns it as is.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.couponlist.ShopFollowViewModel;

/**
 * Binding for view_follow_button: a follow and an unfollow button in a frame. A subclass binds
 * the ShopFollowViewModel.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final FrameLayout container;

  @Nullable
  protected ShopFollowViewModel viewModel;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button positiveButton
      , Button negativeButton
      , FrameLayout container) {
    // The local field count fixes how many observable fields the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.container = container;
  }

  /**
   * getViewModel keeps returning null unless the implementation assigns viewModel.
   */
  public abstract void setViewModel(@Nullable ShopFollowViewModel viewModel);

  @Nullable
  public ShopFollowViewModel getViewModel() {
    return viewModel;
  }
}
