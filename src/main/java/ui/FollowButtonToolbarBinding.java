/*
 * Abstract data binding for the view_follow_button_toolbar layout, carrying a FavoriteViewModel
 * that subclasses receive through setFollowData. The static inflate methods create it: the
 * one-argument form supplies the default binding component and delegates to the two-argument form.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.couponlist.FavoriteViewModel;
import in.thebase.base.R;

public abstract class FollowButtonToolbarBinding extends ViewDataBinding {

    protected FavoriteViewModel mFollowData;

    protected FollowButtonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFollowData(FavoriteViewModel followData);

    @NonNull
    public static FollowButtonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowButtonToolbarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<FollowButtonToolbarBinding>inflateInternal(inflater, R.layout.view_follow_button_toolbar, null, false, component);
    }
}
