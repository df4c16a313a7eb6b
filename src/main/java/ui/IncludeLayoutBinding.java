/*
 * Binds a layout whose only exposed child is an included row. That row is kept as its own
 * ImageItemBinding5, so its views are reached through the nested binding.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageItemBinding5 includedRow;

  protected IncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageItemBinding5 includedRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedRow = includedRow;
  }
}
