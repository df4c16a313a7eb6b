/*
 * Binds a title block made of a LinearLayout container with title and subtitle TextViews, backed
 * by an ItemInfoTopViewModel. Inflation goes through R.layout.view_item_info_item_top_title. The
 * three-argument inflate fills in the default binding component and forwards to the four-argument
 * one.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;
import in.thebase.base.R;

public abstract class ItemInfoTopTitleBinding extends ViewDataBinding {

  /**
   * Read back by getModel; it holds null until a subclass stores a model in setModel.
   */
  protected ItemInfoTopViewModel mModel;

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  protected ItemInfoTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setModel(ItemInfoTopViewModel model);

  public ItemInfoTopViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemInfoTopTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoTopTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A ClassCastException results if the binding built for this layout is not an
    // ItemInfoTopTitleBinding; root may be null when attachToRoot is false.
    return (ItemInfoTopTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_item_top_title, root, attachToRoot, component);
  }
}
