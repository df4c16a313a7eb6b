/*
 * Binds a view with no exposed child fields to a FilteringFooterItem, which only subclasses can
 * set or read through the protected field.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import search2.FilteringFooterItem;

public abstract class ListItemBinding2 extends ViewDataBinding {

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(FilteringFooterItem viewModel);

  protected FilteringFooterItem viewModel;
}
