/*
 * Holds references to a NonScrollableGridView and a TextView label from a bound layout; it has no
 * model and no inflate method, so a subclass constructor must supply both views.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.NonScrollableGridView;

public abstract class GridViewBinding extends ViewDataBinding {

  @NonNull
  public final NonScrollableGridView gridView;
  @NonNull
  public final TextView label;

  protected GridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NonScrollableGridView gridView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.label = label;
  }
}
