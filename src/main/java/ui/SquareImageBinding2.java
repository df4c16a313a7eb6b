/*
 * Binds a layout whose only view is a SquareRoundImageView to a SquareImageViewModel, with the
 * model supplied through an abstract setter.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.couponlist.SquareImageViewModel;
import in.thebase.base.view.widget.SquareRoundImageView;

public abstract class SquareImageBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final SquareRoundImageView image;
    // variables
    protected SquareImageViewModel viewModel;

    protected SquareImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SquareRoundImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setViewModel(app.couponlist.SquareImageViewModel viewModel);

}
