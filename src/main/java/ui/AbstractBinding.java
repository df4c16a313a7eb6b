package ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_toolbar_shadow, which has no bound views or variables.
 */
public abstract class AbstractBinding extends ViewDataBinding {

  protected AbstractBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
