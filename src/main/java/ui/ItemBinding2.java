/*
 * Abstract binding with no view fields that keeps an Item in a protected field; subclasses
 * implement setItem to bind it.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.thebase.base.models.Item;

public abstract class ItemBinding2 extends ViewDataBinding {
  // variables
  protected Item item;

 protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
 }
 public abstract void setItem(Item item);

}
