/*
 * Data-binding handle whose inflate methods build the after-sale item info layout and expose its
 * root LinearLayout, with an ItemInfoTopViewModel as the bound model. The three-argument inflate
 * forwards to the four-argument one with the default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

/**
 * Abstract binding for the view_item_info_item_top_after_sale layout. The subclass's setViewModel
 * stores the ItemInfoTopViewModel.
 */
public abstract class ItemInfoAfterSaleBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * No getter is declared here, so the model can be read only through protected access, from this
   * package or from subclasses.
   */
  protected ItemInfoTopViewModel viewModel;

  protected ItemInfoAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(ItemInfoTopViewModel viewModel);

  @NonNull
  public static ItemInfoAfterSaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoAfterSaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and casts the
    // result to this binding type.
    return ((ItemInfoAfterSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_item_top_after_sale, root, attachToRoot, component));
  }
}
