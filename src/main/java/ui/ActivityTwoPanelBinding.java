/*
 * Abstract data-binding class for a layout with two LinearLayout panels. The constructor passes
 * the binding component, root view and local field count to ViewDataBinding and stores both
 * containers as final references, while binding an ItemInfoTopViewModel is left to the concrete
 * setViewModel.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

/**
 * Exposes the left and right containers. Subclasses implement setViewModel and keep the
 * ItemInfoTopViewModel in the protected field.
 */
public abstract class ActivityTwoPanelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;


    protected ActivityTwoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftContainer
        , LinearLayout rightContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setViewModel(ItemInfoTopViewModel viewModel);

    /**
     * No getter is declared here, so only subclasses and classes in this package can read the
     * bound model.
     */
    protected ItemInfoTopViewModel viewModel;


}
