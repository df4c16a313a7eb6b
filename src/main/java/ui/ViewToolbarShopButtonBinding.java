/*
 * Binds the view_toolbar_shop_button layout without declaring any view fields, so its views are
 * reached through the root view kept by the ViewDataBinding base, as returned by getRoot. The
 * three-argument inflate adds DataBindingUtil's default component and calls the four-argument
 * form, which passes the layout resource to ViewDataBinding.inflateInternal.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ViewToolbarShopButtonBinding extends ViewDataBinding {
  protected ViewToolbarShopButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewToolbarShopButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarShopButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewToolbarShopButtonBinding>inflateInternal(inflater, R.layout.view_toolbar_shop_button, root, attachToRoot, component);
  }
}
