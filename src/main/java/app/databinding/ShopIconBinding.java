/*
 * Defines the abstract binding for the shop icon layout, exposing its shaped image and its name
 * text, and offers static inflate helpers that build the layout and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.thebase.base.follow.R;

public abstract class ShopIconBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView shopIcon;

  @NonNull
  public final AppCompatTextView shopName;

  protected ShopIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shopIcon, AppCompatTextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopIcon = shopIcon;
    this.shopName = shopName;
  }

  @Deprecated
  @NonNull
  public static ShopIconBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ShopIconBinding>inflateInternal(inflater, R.layout.view_shop_icon, null, false, component);
  }

  @NonNull
  public static ShopIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
