/*
 * Data-binding handle for one row of an option-select list, made of a radio button, name and price
 * texts, a divider and a ConstraintLayout. It binds an OptionSelectVariationViewData through the
 * subclass's setViewModel. inflate builds view_option_select_item, and its three-argument form
 * fills in the default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.view.viewdata.OptionSelectVariationViewData;

public abstract class OptionSelectItemBinding extends ViewDataBinding {

  /**
   * Holds the ConstraintLayout given to the constructor, while the inherited getRoot returns the
   * separate _root argument, which may or may not be the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * No getter exposes this model here, so it is read only through protected access.
   */
  protected OptionSelectVariationViewData viewModel;

  protected OptionSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider, AppCompatRadioButton radioButton,
      AppCompatTextView nameText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.radioButton = radioButton;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(OptionSelectVariationViewData viewModel);

  @NonNull
  public static OptionSelectItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Callers need not supply a binding component, because the default one is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionSelectItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ((OptionSelectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_option_select_item, root, attachToRoot, component));
  }
}
