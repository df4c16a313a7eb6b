/*
 * Data-binding handle that pairs a square rounded image with title and subtitle texts, bound to a
 * NewsMessageItem model. It offers no inflate method, so a concrete subclass both builds it and
 * implements setViewModel.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.SquareRoundImageView;
import app.news.NewsMessageItem;

public abstract class SquareImageTextBinding extends ViewDataBinding {

  @NonNull
  public final SquareRoundImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected NewsMessageItem viewModel;

  protected SquareImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareRoundImageView image, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(NewsMessageItem viewModel);

  /**
   * Returns the protected field, which nothing in this class assigns.
   */
  public NewsMessageItem getViewModel() {
    return viewModel;
  }
}
