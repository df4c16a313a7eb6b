/*
 * Binds a variation row layout to typed final fields: a linear root, a relative content area, a
 * radio button, and title and price text. Callers get an instance through the static inflate
 * methods. Both methods inflate R.layout.view_variation_item through
 * ViewDataBinding.inflateInternal and cast the result to this type. The three-argument form passes
 * DataBindingUtil's default component to the four-argument form.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class VariationItemBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    protected VariationItemBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RelativeLayout contentLayout, AppCompatRadioButton radioButton, TextView titleText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @NonNull
    public static VariationItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VariationItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while the layout resource is bound to a subclass of this type; any
        // other binding class throws ClassCastException here.
        return (VariationItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_variation_item
                , root, attachToRoot, bindingComponent);
    }

}
