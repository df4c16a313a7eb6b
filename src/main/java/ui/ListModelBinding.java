/*
 * Base for a layout bound to a FeatureHeaderViewModel with no exposed views; getModel returns
 * mModel as stored, which is null until a subclass sets it through setModel.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature2.FeatureHeaderViewModel;

public abstract class ListModelBinding extends ViewDataBinding {

  protected FeatureHeaderViewModel mModel;

  protected ListModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(FeatureHeaderViewModel model);

  public FeatureHeaderViewModel getModel() {
    return mModel;
  }

}
