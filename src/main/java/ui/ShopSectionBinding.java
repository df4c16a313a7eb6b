/*
 * Data-binding handle built from view_item_info_shop_section and bound to a SimilarItemsViewModel.
 * It exposes an action button, a square rounded image, a container layout, title and footer texts
 * and a RecyclerView. inflate is the entry point, and its three-argument form forwards with the
 * default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.item.SimilarItemsViewModel;

public abstract class ShopSectionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final SquareRoundImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  /**
   * No getter exposes this model here, and setViewModel is left to the concrete subclass.
   */
  protected SimilarItemsViewModel viewModel;

  protected ShopSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, SquareRoundImageView image, LinearLayout container,
      TextView titleText, RecyclerView recyclerView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  public abstract void setViewModel(SimilarItemsViewModel viewModel);

  @NonNull
  public static ShopSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and casts the
    // result to this binding type.
    return ((ShopSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_shop_section, root, attachToRoot, component));
  }
}
