/*
 * Abstract data-binding class for the view_item_info_item_top_variation layout. It holds two
 * LinearLayouts and two TextViews, paired as first and second, with a VariationItem variable.
 * inflate builds it from that layout, a subclass implements setItem, and getItem returns the
 * stored field.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.couponlist.VariationItem;
import in.thebase.base.R;

public abstract class VariationItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout layoutFirst;
    @NonNull
    public final android.widget.LinearLayout layoutSecond;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;

    // variables
    protected VariationItem item;

    /**
     * Argument order matters: the two LinearLayouts come first, then the two TextViews, each pair
     * in first-then-second order. All four are stored unchanged.
     */
    protected VariationItemBinding(Object bindingComponent, View root, int superLocalBindingIndex
        , android.widget.LinearLayout layoutFirst, android.widget.LinearLayout layoutSecond
        , android.widget.TextView textFirst, android.widget.TextView textSecond) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
    public abstract void setItem(VariationItem item);

    /**
     * Null until a subclass assigns item.
     */
    public VariationItem getItem() {
        return item;
    }

    @NonNull
    public static VariationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // Uses the component from DataBindingUtil.getDefaultComponent() for the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VariationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true. The cast throws ClassCastException if that layout belongs to another binding
        // class.
        return (VariationItemBinding)inflateInternal(inflater, R.layout.view_item_info_item_top_variation, root, attachToRoot, bindingComponent);
    }

}
