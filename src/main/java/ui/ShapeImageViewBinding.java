/*
 * Exposes a ShapeableImageView and an overlay View from a data-bound layout, together with an
 * OrderItemImageViewModel. Subclasses implement setViewModel, and getViewModel returns the
 * protected viewModel field.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.couponlist.OrderItemImageViewModel;

public abstract class ShapeImageViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final View overlay;
    // variables
    protected OrderItemImageViewModel viewModel;

    // methods
    protected ShapeImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView image
        , View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.overlay = overlay;
    }
    /**
     * getViewModel reflects only what an implementation stores in the viewModel field.
     */
    public abstract void setViewModel(OrderItemImageViewModel viewModel);

    public OrderItemImageViewModel getViewModel() {
        return viewModel;
    }
}
