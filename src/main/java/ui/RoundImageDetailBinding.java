/*
 * Holds the four views as final references set once in the constructor, and keeps the
 * IxveNorShopAdNewsItem in mDetail for getDetail to return. There is no inflate method, so
 * instances come only through a subclass constructor that supplies the photo, thumbnail, name and
 * price views in that argument order.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.IxveNorShopAdNewsItem;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;

/**
 * Base binding with a round photo, a thumbnail, and name and price texts, filled from a
 * IxveNorShopAdNewsItem.
 */
public abstract class RoundImageDetailBinding extends ViewDataBinding {

  /**
   * Null until a subclass stores a value in setDetail.
   */
  protected IxveNorShopAdNewsItem mDetail;

  @NonNull
  public final RoundImageView photo;
  @NonNull
  public final DynamicImageView thumbnail;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView priceText;

  protected RoundImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView photo, DynamicImageView thumbnail, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setDetail(IxveNorShopAdNewsItem detail);

  public IxveNorShopAdNewsItem getDetail() {
    return mDetail;
  }

}
