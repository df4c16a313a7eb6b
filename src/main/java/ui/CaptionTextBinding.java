/*
 * Base data-binding class for a layout whose only exposed view is one TextView, held as
 * captionView and fixed when the binding is built.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView captionView;

    protected CaptionTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionView;
    }
}
