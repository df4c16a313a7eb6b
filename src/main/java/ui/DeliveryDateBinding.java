/*
 * Holds the binding for a delivery-date layout: a LinearLayout root that contains a date TextView,
 * plus a date string that subclasses supply through setDate. Callers use inflate, which passes the
 * default binding component to inflateInternal, and inflateInternal casts the binding the library
 * builds for that layout resource.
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

import in.thebase.base.R;

public abstract class DeliveryDateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView dateText;

  /**
   * Bound date string; no code here writes it, so it stays null until something assigns it.
   */
  protected String mDate;
  protected DeliveryDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView dateText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.dateText = dateText;
  }
  public abstract void setDate(String Date);
    @NonNull
    public static DeliveryDateBinding inflate(
            @NonNull LayoutInflater inflater,          ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeliveryDateBinding inflateInternal(
            @NonNull LayoutInflater inflater,          ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast only holds if that layout resource maps to a DeliveryDateBinding subclass.
        return (DeliveryDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_delivery_date, viewGroup, attachToRoot, bindingComponent);    }

}
