/*
 * Declares the abstract binding for an item card, exposing the favorite icon, a guideline, a
 * square item image and a title text, and holding the ShopItemModel last given to setItem, which
 * the subclass turns into view state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.follow.R;
import in.thebase.base.view.widget.SquareImageView;

public abstract class SimpleItemCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SquareImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Holds the item most recently given to setItem; it is null until one is set, and getItem
   * returns it as is.
   */
  protected app.follow.shops.ShopItemModel mItem;

  protected SimpleItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteIcon, Guideline guideline, SquareImageView itemImage, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteIcon = favoriteIcon;
    this.guideline = guideline;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setItem(app.follow.shops.ShopItemModel item);

  public app.follow.shops.ShopItemModel getItem() {
    return mItem;
  }

  @Deprecated
  @NonNull
  public static SimpleItemCardBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller attaches the card root itself.
    return ViewDataBinding.<SimpleItemCardBinding>inflateInternal(inflater, R.layout.view_simple_item_card, null, false, component);
  }

  @NonNull
  public static SimpleItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
