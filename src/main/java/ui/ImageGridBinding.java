/*
 * Binds four square rounded images, one round image and title and subtitle text to a
 * NewsSalesStartItem. A subclass stores the item through setViewModel and getViewModel hands it
 * back, while the views come from the constructor and stay fixed.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.NewsSalesStartItem;
import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;

public abstract class ImageGridBinding extends ViewDataBinding {

  @NonNull
  public final SquareRoundImageView imageFour;

  @NonNull
  public final SquareRoundImageView imageOne;

  @NonNull
  public final SquareRoundImageView imageThree;

  @NonNull
  public final SquareRoundImageView imageTwo;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The square images are passed one to four in order even though the fields are declared
   * alphabetically, so argument order decides which view each field names.
   */
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareRoundImageView imageOne, SquareRoundImageView imageTwo, SquareRoundImageView imageThree,
      SquareRoundImageView imageFour, RoundImageView roundImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.roundImage = roundImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(NewsSalesStartItem viewModel);

  public NewsSalesStartItem getViewModel() {
    // Null before any setViewModel call.
    return viewModel;
  }

  protected NewsSalesStartItem viewModel;
}
