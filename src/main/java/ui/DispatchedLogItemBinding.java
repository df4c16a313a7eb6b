/*
 * Binding for the dispatched-log item layout, exposing its title, subtitle and delivery-link text
 * views. Callers inflate it through the one-argument inflate, which passes the default binding
 * component to the two-argument form. That form inflates view_history_detail_dispatched_log_item
 * without a parent and casts the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DispatchedLogItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView tvLinkDelivery;

    protected DispatchedLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title
        , AppCompatTextView subtitle
        , AppCompatTextView tvLinkDelivery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.tvLinkDelivery = tvLinkDelivery;
    }

    @NonNull
    public static DispatchedLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DispatchedLogItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the inflated view is attached nowhere, so
        // the caller must add the binding's root view to a hierarchy itself.
        return (DispatchedLogItemBinding)ViewDataBinding.inflateInternal(inflater, in.thebase.base.R.layout.view_history_detail_dispatched_log_item, null, false, component);
    }
}
