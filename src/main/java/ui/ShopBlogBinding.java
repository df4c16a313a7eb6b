/*
 * Data-binding handle with no view fields of its own, carrying only a SearchFilteringStockHolder
 * model that a subclass's setViewModel receives.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import search2.SearchFilteringStockHolder;

public abstract class ShopBlogBinding extends ViewDataBinding {

  protected SearchFilteringStockHolder viewModel;

  protected ShopBlogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SearchFilteringStockHolder viewModel);
}
