/*
 * Holds the icon, close button and title views of the item-info top BNPL banner and builds them by
 * inflating that banner's layout resource. Both inflate overloads end in
 * ViewDataBinding.inflateInternal and cast its result to this type, while the view model field
 * waits for a subclass to fill it.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

/**
 * Abstract binding for the item-info top BNPL banner layout: icon, close button and title. A
 * subclass implements setViewModel.
 */
public abstract class BnplBannerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The views arrive in icon, close, title order, which differs from the field declarations; each
   * is stored once and never reassigned.
   */
  protected BnplBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatImageButton closeButton, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(ItemInfoTopViewModel viewModel);

  @NonNull
  public static BnplBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BnplBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the inflated layout does not yield a binding of this
    // type.
    return (BnplBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_item_top_bnpl_banner, root, attachToRoot, component);
  }

  /**
   * Starts null and has no getter here, so subclasses read and write it directly.
   */
  protected ItemInfoTopViewModel viewModel;
}
