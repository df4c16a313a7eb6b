/*
 * Holds typed references to the views of the dispatched-logs layout and inflates that layout into
 * this binding type. The three-argument inflate forwards to the four-argument one with the default
 * binding component. That overload passes R.layout.view_history_detail_dispatched_logs to
 * inflateInternal, which returns a concrete binding whose constructor fills the final view fields.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class DispatchedLogsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView tvCancelledTime;

  @NonNull
  public final LinearLayout paneOrderStatus;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView statusText;

  /**
   * Views arrive by position: list, status pane, cancelled-time text, status text, then count
   * text. Swapping the two AppCompatTextView arguments still compiles but binds each field to the
   * other's view.
   */
  protected DispatchedLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout paneOrderStatus, AppCompatTextView tvCancelledTime,
      TextView statusText, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.paneOrderStatus = paneOrderStatus;
    this.tvCancelledTime = tvCancelledTime;
    this.statusText = statusText;
    this.countText = countText;
  }

  @NonNull
  public static DispatchedLogsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil and is null unless the application has set a
    // default one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DispatchedLogsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_dispatched_logs, root, attachToRoot, component);
  }
}
