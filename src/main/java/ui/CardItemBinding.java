package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import garvivio.GarviVioItem;

/**
 * Abstract binding holding a card and its title text. A subclass implements setItem to push a
 * GarviVioItem into them.
 */
public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
  }

  public abstract void setItem(GarviVioItem item);

  public GarviVioItem getItem() {
    return item;
  }

  protected GarviVioItem item;
}
