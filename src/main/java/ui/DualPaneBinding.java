/*
 * Keeps references to two LinearLayout panes supplied by a subclass constructor, next to a view
 * model slot. Instances come only from subclasses, which also decide how the model reaches the
 * panes.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

/**
 * Abstract binding with left and right panes. A subclass implements setViewModel for an
 * ItemInfoTopViewModel.
 */
public abstract class DualPaneBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout leftPane;

  @NonNull
  public final LinearLayout rightPane;

  protected DualPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPane, LinearLayout rightPane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPane = leftPane;
    this.rightPane = rightPane;
  }

  public abstract void setViewModel(ItemInfoTopViewModel viewModel);

  /**
   * Starts null until a subclass stores a model; being protected, it is reachable only from
   * subclasses and the package.
   */
  protected ItemInfoTopViewModel viewModel;
}
