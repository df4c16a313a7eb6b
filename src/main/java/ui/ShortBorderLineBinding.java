/*
 * Data-binding handle for view_recycler_short_border_line that exposes one plain View, borderLine,
 * and has no bound model. Callers create it with inflate, whose three-argument form passes the
 * default binding component to the four-argument form.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ShortBorderLineBinding extends ViewDataBinding {

  @NonNull
  public final View borderLine;

  protected ShortBorderLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
  }

  @NonNull
  public static ShortBorderLineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortBorderLineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the view to root only when attachToRoot is true; otherwise root only supplies the
    // layout parameters.
    return ((ShortBorderLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_recycler_short_border_line, root, attachToRoot, component));
  }
}
