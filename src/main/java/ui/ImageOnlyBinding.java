/*
 * Holds an inflated layout's ImageView as a final field; with no inflate method declared here, an
 * instance can only be created through a subclass constructor.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
