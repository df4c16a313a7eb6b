/*
 * Declares the abstract data binding for the view_add_follow_shop layout. The static inflate
 * passes the app's default binding component to inflateWithComponent, which inflates with no
 * parent and no attachment. ViewDataBinding.inflateInternal then returns the concrete subclass
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.follow.R;

public abstract class AddTorsaLorBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the concrete subclass registers, and it is
   * passed straight to ViewDataBinding.
   */
  protected AddTorsaLorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static AddTorsaLorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_add_follow_shop, null, false, component);
  }

  @NonNull
  public static AddTorsaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
