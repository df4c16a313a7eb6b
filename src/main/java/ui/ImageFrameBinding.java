/*
 * Abstract binding for a layout holding an image and a frame container, plus one bound variable of
 * type HistorySuggestItem.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.search2.HistorySuggestItem;

public abstract class ImageFrameBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nothing here assigns it, so getViewModel returns null until an implementation of setViewModel
   * stores a value.
   */
  protected HistorySuggestItem viewModel;

  protected ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameContainer = frameContainer;
  }

  public abstract void setViewModel(HistorySuggestItem viewModel);

  public HistorySuggestItem getViewModel() {
    return viewModel;
  }
}
