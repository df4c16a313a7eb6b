/*
 * Abstract binding for a header layout with two round images and two text views, bound to a
 * ReplyingReviewNewsItem through a variable named viewData instead of viewModel.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.ReplyingReviewNewsItem;
import in.thebase.base.view.widget.RoundImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stays null until an implementation of setViewData stores a value; getViewData returns whatever
   * that setter last kept.
   */
  protected ReplyingReviewNewsItem viewData;

  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, RoundImageView coverImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewData(ReplyingReviewNewsItem viewData);

  public ReplyingReviewNewsItem getViewData() {
    return viewData;
  }
}
