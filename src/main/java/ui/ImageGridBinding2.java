/*
 * Abstract binding whose constructor takes the nine views in a fixed positional order and stores
 * each one in a public final field. The bound item lives in a protected field that subclasses set
 * through setItem and that getItem reads back.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.IxveNorItemAdNewsItem;
import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;

/**
 * Six square image views, one round image and two text views, all bound to one
 * IxveNorItemAdNewsItem.
 */
public abstract class ImageGridBinding2 extends ViewDataBinding {
  // variables
  protected IxveNorItemAdNewsItem item;

  // views
  @NonNull
  public final SquareRoundImageView firstImage;
  @NonNull
  public final SquareRoundImageView secondImage;
  @NonNull
  public final SquareRoundImageView thirdImage;
  @NonNull
  public final SquareRoundImageView fourthImage;
  @NonNull
  public final SquareRoundImageView fifthImage;
  @NonNull
  public final SquareRoundImageView sixthImage;
  @NonNull
  public final RoundImageView roundImage;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;

  /**
   * Arguments map to fields by position, and all six SquareRoundImageView arguments share one
   * type, so swapping two of them still compiles but puts the wrong view behind a field name.
   */
  protected ImageGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SquareRoundImageView firstImage, SquareRoundImageView secondImage,
      SquareRoundImageView thirdImage, SquareRoundImageView fourthImage,
      SquareRoundImageView fifthImage, SquareRoundImageView sixthImage, RoundImageView roundImage,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.roundImage = roundImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }
  /**
   * The abstract setter leaves it to the subclass whether the item field is assigned, and getItem
   * returns null until it is.
   */
  public abstract void setItem(IxveNorItemAdNewsItem item);

  public IxveNorItemAdNewsItem getItem() {
    return item;
  }

}
