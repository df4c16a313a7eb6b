/*
 * Abstract binding for a layout that includes four nested HistoryDetailTextSetBinding rows, each a
 * binding in its own right, so row views are reached through the row bindings' own fields instead
 * of directly. Instances come from inflate, which routes through ViewDataBinding.inflateInternal
 * with a fixed layout resource.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ReceiverDetailBinding extends ViewDataBinding {

  @NonNull
  public final HistoryDetailTextSetBinding firstRow;

  @NonNull
  public final HistoryDetailTextSetBinding secondRow;

  @NonNull
  public final HistoryDetailTextSetBinding thirdRow;

  @NonNull
  public final HistoryDetailTextSetBinding fourthRow;

  protected ReceiverDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryDetailTextSetBinding firstRow, HistoryDetailTextSetBinding secondRow,
      HistoryDetailTextSetBinding thirdRow, HistoryDetailTextSetBinding fourthRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
  }

  @NonNull
  public static ReceiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attached) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, container, attached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attached, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_receiver, container, attached, component);
  }
}
