/*
 * Abstract binding for the dialog_select_image_source layout, exposing its title and message
 * TextViews. Instances come from the static inflate methods, which inflate that layout resource
 * and return its binding, and the three-argument overload supplies DataBindingUtil's default
 * binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class SelectImageSourceDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;


    protected SelectImageSourceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * The root supplies layout parameters, and when attachToRoot is true it also receives the
     * inflated view as a child.
     */
    @NonNull
    public static SelectImageSourceDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectImageSourceDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_image_source, root, attachToRoot, _bindingComponent);
    }

}
