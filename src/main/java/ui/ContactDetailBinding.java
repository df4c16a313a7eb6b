/*
 * Abstract data-binding holder for a layout with one button, exposed as a public final field.
 * Callers get an instance through inflate, which ends in ViewDataBinding.inflateInternal with a
 * fixed layout resource and returns the concrete binding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ContactDetailBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  protected ContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attached) {
    // Delegates using whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, container, attached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attached, Object component) {
    // attached decides whether the inflated root is added to container; with a null container the
    // root gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_contact, container, attached, component);
  }
}
