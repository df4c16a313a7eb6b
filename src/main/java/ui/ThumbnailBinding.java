/*
 * Abstract binding holder that exposes a layout's square thumbnail view and a protected image item
 * field for subclasses, passing root and field count to ViewDataBinding.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.ImageItem;
import in.thebase.base.view.widget.SquareImageView;

public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView thumbnail;

  protected ImageItem mThumbnailData;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }
}
