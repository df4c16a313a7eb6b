/*
 * Declares the views and the two variables, checked and the view model, that a concrete shop item
 * binding fills in. The constructor only stores the view references it is handed. The abstract
 * setters are where a subclass records a new value and schedules a rebind, while the getters just
 * return the last stored field. Each view field is final and marked non-null, so callers can use
 * it without a check once construction has finished.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.generated.ShopItemViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final ShapeableImageView mainImage;

  @NonNull
  public final TextView titleText;

  /**
   * Boxed Boolean, so it may hold null; getChecked returns it unchanged.
   */
  protected Boolean mChecked;

  protected ShopItemViewModel mViewModel;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, FrameLayout buttonContainer, CardView firstCard,
      CardView secondCard, CardView thirdCard, ShapeableImageView mainImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonContainer = buttonContainer;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.mainImage = mainImage;
    this.titleText = titleText;
  }

  public abstract void setChecked(Boolean checked);

  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setViewModel(ShopItemViewModel viewModel);

  public ShopItemViewModel getViewModel() {
    return mViewModel;
  }
}
