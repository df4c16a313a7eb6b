/*
 * Abstract binding that stores its container, title and detail views in public final fields and
 * leaves binding of the ItemInfoTopViewModel to subclasses through setItem.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;
import in.thebase.base.view.widget.LayoutTextView;

/**
 * Layout with a title and a detail text inside a container, all driven by one ItemInfoTopViewModel.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
  // variables
  protected ItemInfoTopViewModel item;

  // views
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LayoutTextView detailText;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, LayoutTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.detailText = detailText;
  }
  /**
   * The item field is protected and has no getter here, so only subclasses and classes in package
   * ui can read it after setItem.
   */
  public abstract void setItem(ItemInfoTopViewModel item);

}
