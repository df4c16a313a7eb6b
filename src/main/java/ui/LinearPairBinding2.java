/*
 * Exposes two LinearLayouts, topLayout and bottomLayout, for a layout bound to an
 * ItemInfoTopViewModel. It declares no getter, so mModel is reachable only from subclasses and
 * from classes in package ui.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class LinearPairBinding2 extends ViewDataBinding {

  protected ItemInfoTopViewModel mModel;

  @NonNull
  public final LinearLayout topLayout;
  @NonNull
  public final LinearLayout bottomLayout;

  protected LinearPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setModel(ItemInfoTopViewModel model);
}
