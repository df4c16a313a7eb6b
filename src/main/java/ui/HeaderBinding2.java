package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.recycler.EmptyHorizontalData;

/**
 * Abstract binding with no view fields. A subclass binds an EmptyHorizontalData.
 */
public abstract class HeaderBinding2 extends ViewDataBinding {

  protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(EmptyHorizontalData viewModel);

  public EmptyHorizontalData getViewModel() {
    return viewModel;
  }

  protected EmptyHorizontalData viewModel;
}
