/*
 * Data-binding handle with a single TextView, bound to a PinnedNewsSection model; it has no
 * inflate method, so instances come from a concrete subclass.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.PinnedNewsSection;

public abstract class OrderNoteBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  protected PinnedNewsSection viewModel;

  protected OrderNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(PinnedNewsSection viewModel);

  /**
   * Returns the protected field, which this class never assigns.
   */
  public PinnedNewsSection getViewModel() {
    return viewModel;
  }
}
