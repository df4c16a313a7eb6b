/*
 * Abstract binding base that adds nothing beyond passing its three constructor arguments to
 * ViewDataBinding.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
