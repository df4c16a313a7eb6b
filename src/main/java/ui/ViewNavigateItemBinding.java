/*
 * Declares the binding contract for a layout driven by a CircleViewModel: subclasses implement
 * setViewModel and keep the value in the protected viewModel field.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import circle.CircleViewModel;

public abstract class ViewNavigateItemBinding extends ViewDataBinding {

  protected ViewNavigateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CircleViewModel viewModel);

  protected CircleViewModel viewModel;
}
