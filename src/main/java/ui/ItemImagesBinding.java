/*
 * Binds the fragment_item_images layout, exposing its RecyclerView and holding a
 * ShippingObservable as the view model. Callers create it with inflate and then call setViewModel,
 * which a subclass implements.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.item.ShippingObservable;
import in.thebase.base.R;

public abstract class ItemImagesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nothing in this class assigns it, so getViewModel returns null until a subclass's
     * setViewModel stores a model.
     */
    protected ShippingObservable mViewModel;

    protected ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract; the subclass decides how the model is stored and applied to the views.
     */
    public abstract void setViewModel(ShippingObservable viewModel);

    public ShippingObservable getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if fragment_item_images resolves to an ItemImagesBinding;
        // attachToRoot true adds the inflated tree to root.
        return (ItemImagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_images, root, attachToRoot, bindingComponent);
    }
}
