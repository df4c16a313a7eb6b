package ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_recycler_empty_row: one spacer view whose width the adapter sets. It
 * declares no variables.
 */
public abstract class ViewRecyclerEmptyRowBinding extends ViewDataBinding {

  @NonNull
  public final View emptyView;

  protected ViewRecyclerEmptyRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }
}
