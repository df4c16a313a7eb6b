/*
 * Abstract binding exposing a single AppCompatButton from an inflated layout; it has no variables
 * and no inflate helper, so the concrete subclass supplies the button through the constructor.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
