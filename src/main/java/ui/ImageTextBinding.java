/*
 * Declares the binding for a layout that pairs an ImageView with a title TextView, bound to a
 * FavoriteViewModel2 item through the abstract setItem; unlike the sibling bindings it has no
 * inflate factory.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.FavoriteViewModel2;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

  protected FavoriteViewModel2 mItem;
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }
  public abstract void setItem(FavoriteViewModel2 Item);

}
