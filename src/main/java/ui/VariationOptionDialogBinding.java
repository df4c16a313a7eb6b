/*
 * Abstract binding for a dialog layout with header views, a RecyclerView of options, a footer
 * holding a confirm button, and a close button, all exposed as public final fields and bound to
 * one ItemModel variable. Unlike the other inflate helpers here it takes no container and always
 * inflates unattached with a null parent. The concrete instance comes from
 * ViewDataBinding.inflateInternal.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

import app.order.view.ItemModel;

public abstract class VariationOptionDialogBinding extends ViewDataBinding {

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View separator;

  /**
   * Group is a ConstraintLayout helper, not a container: it has no children of its own and only
   * applies visibility and elevation changes to the views it references.
   */
  @NonNull
  public final Group header;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView stockText;

  /**
   * Nothing here assigns it; getViewModel returns null until an implementation of setViewModel
   * stores a value.
   */
  protected ItemModel viewModel;

  protected VariationOptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, ImageButton closeButton, AppCompatButton confirmButton,
      LinearLayout footer, View separator, Group header, AppCompatImageView iconImage,
      RecyclerView optionList, AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView priceText, AppCompatTextView stockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.footer = footer;
    this.separator = separator;
    this.header = header;
    this.iconImage = iconImage;
    this.optionList = optionList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.stockText = stockText;
  }

  @NonNull
  public static VariationOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VariationOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attached false, the root gets no layout params from a parent, so the
    // size attributes on the layout's root element are not applied until the view is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_variation_option, null, false, component);
  }

  public ItemModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(ItemModel viewModel);
}
