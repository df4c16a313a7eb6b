/*
 * Gives typed access to an icon and a message view inside one inflated layout, and holds nullable
 * title and body strings as binding variables. The static inflate methods build an instance from a
 * layout resource, and the shorter overload fills in the default binding component. The setters
 * are abstract, so a concrete subclass decides how a new title or body reaches the views, while
 * the getters return the stored fields, which are null until assigned.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class AppNotificationMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    // variables
    @Nullable
    protected String body;
    @Nullable
    protected String title;

    /**
     * Passes the root view and local field count to the base binding first, then keeps the two
     * child views it was handed.
     */
    protected AppNotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
    }
    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }

    public abstract void setBody(@Nullable String body);

    public String getBody() {
        return body;
    }

    @NonNull
    public static AppNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_message_app_notification, root, attachToRoot, component);
    }
}
