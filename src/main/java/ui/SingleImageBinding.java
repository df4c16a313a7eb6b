/*
 * Abstract binding that exposes one ImageView from its root layout, with no model field, setter or
 * inflate helper, so callers set the image directly.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
