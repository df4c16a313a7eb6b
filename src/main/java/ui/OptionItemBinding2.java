/*
 * Binds an order item option row, a title and a value AppCompatTextView filled from an
 * OrderItemOptionViewData. Neither inflate method takes a parent, so the returned root view is
 * created without one.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.order.view.OrderItemOptionViewData;
import in.thebase.base.R;

public abstract class OptionItemBinding2 extends ViewDataBinding {

  protected OrderItemOptionViewData mOption;

  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView valueText;

  protected OptionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setOption(OrderItemOptionViewData option);

  public OrderItemOptionViewData getOption() {
    return mOption;
  }

  @NonNull
  public static OptionItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the inflated view gets no parent, and the layout
    // parameters of the XML root are not resolved against any container.
    return (OptionItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_items_item_option, null, false, component);
  }
}
