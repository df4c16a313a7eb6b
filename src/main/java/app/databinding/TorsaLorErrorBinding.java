/*
 * Declares the abstract binding for the follow-shop error view: an error text, a retry button and
 * its ConstraintLayout root. It holds the FollowShopsViewModel that the concrete class uses to
 * wire the retry button.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.follow.shops.FollowShopsViewModel;

public abstract class TorsaLorErrorBinding extends ViewDataBinding {

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Set only through setViewModel. A null value leaves the retry button with no click listener
   * after the next bind.
   */
  protected FollowShopsViewModel viewModel;

  protected TorsaLorErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, AppCompatButton retryButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
  }

  /**
   * FollowTabBindingImpl calls this from its executeBindings whenever its tabs view model changes
   * or the parent is fully rebound.
   */
  public abstract void setViewModel(FollowShopsViewModel viewModel);
}
