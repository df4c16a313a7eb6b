/*
 * Abstract data-binding class exposing a single SquareRoundImageView and no variables, so it has
 * no setItem.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageItemBinding5 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final in.thebase.base.view.widget.SquareRoundImageView imageView;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the image view.
     */
    protected ImageItemBinding5(Object bindingComponent, View root, int superLocalBindingIndex
        , in.thebase.base.view.widget.SquareRoundImageView imageView) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.imageView = imageView;
    }
}
