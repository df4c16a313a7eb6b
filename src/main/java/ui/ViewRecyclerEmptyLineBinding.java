package ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_recycler_empty_line: one spacer view whose height the adapter sets. It
 * declares no variables.
 */
public abstract class ViewRecyclerEmptyLineBinding extends ViewDataBinding {

  @NonNull
  public final View emptyView;

  protected ViewRecyclerEmptyLineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }
}
