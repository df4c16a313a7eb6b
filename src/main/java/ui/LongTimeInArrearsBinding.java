/*
 * Gives typed access to the inflated view_history_detail_long_time_in_arrears layout. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which inflates that layout and returns the
 * binding made for it.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.thebase.base.R;

/**
 * Binding for view_history_detail_long_time_in_arrears: one text view that the holder fills
 * with the contact link. It declares no variables.
 */
public abstract class LongTimeInArrearsBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor and never null, as its annotation states.
   */
  @NonNull
  public final AppCompatTextView textView;

  protected LongTimeInArrearsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static LongTimeInArrearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LongTimeInArrearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<LongTimeInArrearsBinding>inflateInternal(inflater, R.layout.view_history_detail_long_time_in_arrears, root, attachToRoot, component);
  }
}
