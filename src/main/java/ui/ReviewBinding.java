/*
 * Binding for the view_history_detail_review layout, exposing a button and primary and secondary
 * text views. The three-argument inflate supplies the default binding component and delegates to
 * the four-argument form, which inflates the layout into the given parent and casts the result. No
 * model field or setter is declared, so callers set the views' content directly.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout resource yields a ReviewBinding; any other binding
        // type makes it throw ClassCastException.
        return (ReviewBinding)ViewDataBinding.inflateInternal(inflater, in.thebase.base.R.layout.view_history_detail_review, root, attachToRoot, component);
    }
}
