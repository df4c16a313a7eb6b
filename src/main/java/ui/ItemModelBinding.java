/*
 * Base for a layout bound to a MallCategoryItem; it exposes no views, and getItem returns mItem,
 * which is null until a subclass assigns it in setItem.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import search2.MallCategoryItem;

public abstract class ItemModelBinding extends ViewDataBinding {

  protected MallCategoryItem mItem;

  protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(MallCategoryItem item);

  public MallCategoryItem getItem() {
    return mItem;
  }

}
