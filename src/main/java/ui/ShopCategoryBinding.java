/*
 * Exposes the single category text view of a recycler row layout. Instances are created by
 * inflating that layout, and the short inflate overload fills in the default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

/** Binding for a shop category row in a recycler list. */
public abstract class ShopCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryText;


  protected ShopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryText = categoryText;
  }

  @NonNull
  public static ShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the inflated view is not added to root, which RecyclerView
    // requires of item views it adds itself.
    return (ShopCategoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_recycler_shop_category, root, attachToRoot, component);
  }
}
