package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.recycler.EmptyVerticalData;

/**
 * Base binding with no exposed views, only an EmptyVerticalData model.
 */
public abstract class ModelBinding2 extends ViewDataBinding {

  protected EmptyVerticalData mModel;

  protected ModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(EmptyVerticalData model);

  public EmptyVerticalData getModel() {
    return mModel;
  }

}
