/*
 * Declares the abstract binding for the shop sample screen, holding a search button, a logo image,
 * a title and a description view as public final fields fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SampleShopBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnSearchShop;

  @NonNull
  public final ImageView imageSampleShopLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Receives views the subclass has already located, and passes the local field count straight to
   * the base class.
   */
  protected SampleShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSearchShop, ImageView imageSampleShopLogo, TextView tvTitle,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchShop = btnSearchShop;
    this.imageSampleShopLogo = imageSampleShopLogo;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }
}
