/*
 * Binds the option form layout for an optional item, exposing a constraint barrier, four divider
 * views, a text input, two radio buttons and eight text views, along with an
 * ItemOptionFormViewData slot. The constructor fixes every view reference once, and applying the
 * form data is left to the subclass implementation of setOptionFormData. Instances come from
 * inflate, whose short form supplies the default binding component before it inflates the layout
 * resource and casts the result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.view.viewdata.ItemOptionFormViewData;

public abstract class OptionFormBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier places itself at the outer edge of the views it references, so
   * other views can align to whichever of them extends furthest.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatEditText valueInput;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Null until a subclass assigns it.
   */
  protected ItemOptionFormViewData optionFormData;

  protected OptionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View topDivider, View bottomDivider, AppCompatEditText valueInput,
      View leftDivider, View rightDivider, AppCompatRadioButton radioYes,
      AppCompatRadioButton radioNo, AppCompatTextView labelText, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView hintText, AppCompatTextView errorText,
      AppCompatTextView priceText, AppCompatTextView countText,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.valueInput = valueInput;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.radioYes = radioYes;
    this.radioNo = radioNo;
    this.labelText = labelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.priceText = priceText;
    this.countText = countText;
    this.descriptionText = descriptionText;
  }

  public abstract void setOptionFormData(@Nullable ItemOptionFormViewData optionFormData);

  @NonNull
  public static OptionFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component keeps both overloads on one path, so only the four-argument
    // form names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A ClassCastException results if the inflated layout resource is tied to a different binding
    // class.
    return (OptionFormBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_option_form_optional_item, root, attachToRoot, component);
  }
}
