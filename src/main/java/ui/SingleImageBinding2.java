/*
 * Exposes one ImageView of a layout, handed in by a subclass constructor and fixed from then on;
 * there is no model to bind.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  protected SingleImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
