/*
 * Turns the view_shop_items layout into a binding that exposes its item RecyclerView and title
 * TextView. Inflation follows the same two-step path as the other list binding: the short overload
 * adds the default component, and the long one calls inflateInternal with this layout id.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class ShopItemsBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView title;
    
    @NonNull
    public static ShopItemsBinding inflate(@NonNull LayoutInflater inflater,
                                      ViewGroup container,
                                      boolean attachToParent) {
        // The default component comes from DataBindingUtil, so callers that never pass one still
        // get any default the app has set there.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ShopItemsBinding inflate(@NonNull LayoutInflater inflater,
                                      ViewGroup container,
                                      boolean attachToParent,
                                      Object component) {
        // The generic return is cast to ShopItemsBinding here, so if the layout were bound to a
        // different binding class this call would throw ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_items, container,
        attachToParent, component);
    }
    
    protected ShopItemsBinding(Object component, View root, int iFields, RecyclerView itemList,
                                 TextView title) {
        super(component, root, iFields);
        this.itemList = itemList;
        this.title = title;
    }
}
