/*
 * getModel hands back mModel exactly as a subclass stored it in setModel, so it returns null
 * before the first setModel call; the constructor passes its arguments straight to
 * ViewDataBinding.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.recycler.RecyclerEmptyVerticalData;

/**
 * Base binding with no exposed views, only an RecyclerEmptyVerticalData model.
 */
public abstract class ModelBinding2 extends ViewDataBinding {

  protected RecyclerEmptyVerticalData mModel;

  protected ModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(RecyclerEmptyVerticalData model);

  public RecyclerEmptyVerticalData getModel() {
    return mModel;
  }

}
