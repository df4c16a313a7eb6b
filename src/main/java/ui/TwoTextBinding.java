/*
 * Abstract binding for a NewsDateSection with two TextViews; subclasses implement setItem, and
 * getItem returns the protected item field, which stays null until a subclass assigns it.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.NewsDateSection;

public abstract class TwoTextBinding extends ViewDataBinding {
  // variables
  protected NewsDateSection item;

  // views
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
  public abstract void setItem(NewsDateSection item);

  public NewsDateSection getItem() {
    return item;
  }

}
