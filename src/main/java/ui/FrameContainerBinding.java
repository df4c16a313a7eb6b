/*
 * Exposes a single frame layout from an inflated view tree and has no binding variables; the
 * constructor hands the root to the base binding and keeps the frame.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frame;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}
