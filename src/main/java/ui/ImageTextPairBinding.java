/*
 * Abstract binding for a layout with an icon and two text views, bound to one FavoriteViewModel2
 * variable.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.FavoriteViewModel2;

public abstract class ImageTextPairBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * No getter is declared here, so the model is readable only from subclasses and the ui package;
   * this class never assigns it itself.
   */
  protected FavoriteViewModel2 viewModel;

  protected ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(FavoriteViewModel2 viewModel);
}
