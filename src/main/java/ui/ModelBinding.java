/*
 * Abstract binding without view fields that holds a MallCategoryAllItem; subclasses bind it
 * through setItem, and getItem returns the field as it currently stands.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import search2.MallCategoryAllItem;

public abstract class ModelBinding extends ViewDataBinding {
  // variables
  protected MallCategoryAllItem item;

 protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
 }
 public abstract void setItem(MallCategoryAllItem item);

 public MallCategoryAllItem getItem() {
     return item;
 }

}
