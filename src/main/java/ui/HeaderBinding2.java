/*
 * Wraps a layout that exposes no view fields, holding only a RecyclerEmptyHorizontalData that a
 * subclass sets and getViewModel returns.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.recycler.RecyclerEmptyHorizontalData;

/**
 * Abstract binding with no view fields. A subclass binds an RecyclerEmptyHorizontalData.
 */
public abstract class HeaderBinding2 extends ViewDataBinding {

  protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(RecyclerEmptyHorizontalData viewModel);

  public RecyclerEmptyHorizontalData getViewModel() {
    // Null until a subclass's setViewModel stores a value.
    return viewModel;
  }

  protected RecyclerEmptyHorizontalData viewModel;
}
