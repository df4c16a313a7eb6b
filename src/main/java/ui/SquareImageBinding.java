/*
 * Abstract binding holder for a layout whose single view is a SquareRoundImageView. A concrete
 * subclass implements setViewModel to supply an ImageItem.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.couponlist.ImageItem;
import in.thebase.base.view.widget.SquareRoundImageView;

public abstract class SquareImageBinding extends ViewDataBinding {

    // views

    @NonNull
    public final SquareRoundImageView imageView;

    // variables

    protected ImageItem viewModel;

    // constructor

    protected SquareImageBinding(Object bindingComponent, View root, int localFieldCount, SquareRoundImageView imageView) {
        // The base class needs the root and field count before the image view is kept.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    // abstract methods

    public abstract void setViewModel(@Nullable ImageItem viewModel);

}
