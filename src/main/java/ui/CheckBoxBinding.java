/*
 * Abstract binding that holds one AppCompatCheckBox view and a FavoriteButton variable; subclasses
 * implement setItem, and getItem reads back the protected field.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.couponlist.FavoriteButton;

public abstract class CheckBoxBinding extends ViewDataBinding {
  // variables
  protected FavoriteButton favoriteButton;

  // views
  @NonNull
  public final AppCompatCheckBox checkBox;

  protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
  /**
   * Subclasses decide whether and how this stores into favoriteButton, which getItem returns and
   * which is null before any assignment.
   */
  public abstract void setItem(FavoriteButton favoriteButton);

  public FavoriteButton getItem() {
    return favoriteButton;
  }

}
