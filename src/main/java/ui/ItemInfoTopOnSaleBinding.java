/*
 * Binds a layout holding two buttons and four linear layouts to an item info top view model.
 * Callers get an instance through the three-argument inflate, which passes the default binding
 * component to the four-argument form. That form inflates the layout resource and casts the result
 * to this type. setItem is left to a subclass, and getItem returns whatever item that subclass has
 * stored, or null.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public abstract class ItemInfoTopOnSaleBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    protected ItemInfoTopViewModel item;

    protected ItemInfoTopOnSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    public abstract void setItem(ItemInfoTopViewModel item);
    public ItemInfoTopViewModel getItem() {
        return this.item;
    }
    @NonNull
    public static ItemInfoTopOnSaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInfoTopOnSaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // ItemInfoTopOnSaleBinding. As with LayoutInflater, attachToRoot decides whether the
        // inflated view is added to root.
        return (ItemInfoTopOnSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_item_top_on_sale_type_in_summary, root, attachToRoot, component);
    }
}
