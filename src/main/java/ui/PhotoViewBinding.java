/*
 * Gives typed access to a layout made of a FrameLayout and a PhotoView, the zoomable image view
 * from the PhotoView library. A concrete subclass supplies both views through the protected
 * constructor.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PhotoView photoView;

  protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.photoView = photoView;
  }
}
