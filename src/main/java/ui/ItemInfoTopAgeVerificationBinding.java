/*
 * Abstract binding for the age-verification item layout, exposing its LinearLayout info container
 * and an abstract setter for an ItemInfoTopViewModel. Instances come from the static inflate
 * methods, and the three-argument form forwards to the four-argument one with the process-wide
 * default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public abstract class ItemInfoTopAgeVerificationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout infoContainer;


    protected ItemInfoTopAgeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout infoContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContainer = infoContainer;
    }

    public abstract void setViewModel(ItemInfoTopViewModel viewModel);

    protected ItemInfoTopViewModel viewModel;


    /**
     * The root supplies layout parameters for the inflated view, and when attachToRoot is true the
     * view is also added to it as a child.
     */
    @NonNull
    public static ItemInfoTopAgeVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoTopAgeVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates the resource through DataBindingUtil and returns the binding
        // created for it, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_item_top_age_verification, root, attachToRoot, _bindingComponent);
    }

}
