/*
 * Data-binding handle for a layout rooted in a LinearLayout, holding an ItemInfoTopViewModel field
 * that it neither sets nor exposes; with no inflate method or setViewModel, only subclasses build
 * and bind it.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ItemInfoLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  protected ItemInfoTopViewModel viewModel;

  protected ItemInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
