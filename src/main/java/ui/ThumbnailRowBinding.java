/*
 * Holds the views of a row with four icons, a title, a subtitle and two spacers. They are assigned
 * once through the protected constructor and exposed as final fields.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters are positional: the four icons first to fourth, then title, subtitle, left spacer
   * and right spacer. Same-typed neighbours such as the icons or the two texts can be swapped
   * without a compile error, so the call order decides which view each field holds.
   */
  protected ThumbnailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      AppCompatTextView titleText, AppCompatTextView subtitleText, Space leftSpacer,
      Space rightSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
  }
}
