/*
 * Binds the view_shop2_item layout, whose content is itself a nested ImageGridBinding3 exposed as
 * a field. It carries no model. The three-argument inflate adds DataBindingUtil's default
 * component and forwards to the four-argument form, which performs the inflation and the cast.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class Shop2ItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageGridBinding3 content;

  protected Shop2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageGridBinding3 content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static Shop2ItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Shop2ItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with a ClassCastException if the binding made for R.layout.view_shop2_item is
    // of another type.
    return (Shop2ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_shop2_item, root, attachToRoot, component);
  }
}
