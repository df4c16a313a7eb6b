/*
 * Exposes the views of the history-detail status layout as final fields and inflates
 * R.layout.view_history_detail_status into this binding type. The three step fields are nested
 * HistoryDetailTextSetBinding objects, so callers reach each step's content through that binding
 * rather than through a view lookup. Inflation uses the default binding component unless a caller
 * passes one explicitly.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class HistoryStatusBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final HistoryDetailTextSetBinding stepOne;

  @NonNull
  public final HistoryDetailTextSetBinding stepThree;

  @NonNull
  public final HistoryDetailTextSetBinding stepTwo;

  @NonNull
  public final View topDivider;

  /**
   * Views are taken by position: topDivider, bottomDivider, statusRow, dividerStart, dividerEnd,
   * then the three step bindings and the two labels. Several parameters share the type View or
   * HistoryDetailTextSetBinding, so a misordered call still compiles and wires the wrong views.
   */
  protected HistoryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, LinearLayout statusRow, View dividerStart,
      View dividerEnd, HistoryDetailTextSetBinding stepOne, HistoryDetailTextSetBinding stepTwo,
      HistoryDetailTextSetBinding stepThree, TextView labelOne, TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.statusRow = statusRow;
    this.dividerStart = dividerStart;
    this.dividerEnd = dividerEnd;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public static HistoryStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when the application has
    // set none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true and
    // root is non-null, the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_status, root, attachToRoot, component);
  }
}
