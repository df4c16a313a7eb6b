/*
 * Holds one SquareRoundImageView reference, set by a subclass constructor; it binds no model and
 * offers no inflate method.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.SquareRoundImageView;

public abstract class SquareImageBinding4 extends ViewDataBinding {

  @NonNull
  public final SquareRoundImageView image;

  protected SquareImageBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      SquareRoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
