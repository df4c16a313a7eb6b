/*
 * Holds references to four views: an outer and an inner FrameLayout, a zoomable PhotoView from the
 * PhotoView library, and a ProgressBar. There is no inflate helper and no variable, so an instance
 * exists only when a subclass calls the protected constructor.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final PhotoView photo;
    @NonNull
    public final ProgressBar progress;

    protected PhotoViewBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, FrameLayout contentFrame, PhotoView photo, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
        this.photo = photo;
        this.progress = progress;
    }
}
