/*
 * Data-binding handle for a card bound to MessageListData. It exposes a title, a shaped product
 * image with its container, a content layout, a badge image and a nested MessageImageBinding
 * header. The header is itself a binding object for an included layout, so its views are reached
 * through that object rather than directly here.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.chat.message.MessageListData;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProductCardBinding extends ViewDataBinding {

  @NonNull
  public final MessageImageBinding header;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView badgeImage;

  protected MessageListData viewModel;

  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageImageBinding header, FrameLayout imageContainer, TextView titleText,
      ShapeableImageView productImage, LinearLayout contentLayout, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.productImage = productImage;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
  }

  public abstract void setViewModel(MessageListData viewModel);

  /**
   * Returns the protected field, which stays null until a subclass assigns it.
   */
  public MessageListData getViewModel() {
    return viewModel;
  }
}
