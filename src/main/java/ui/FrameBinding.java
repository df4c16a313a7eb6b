/*
 * Abstract binding with no variables that exposes only one FrameLayout, which the subclass passes
 * in and the constructor stores once.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout frameLayout;

  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
