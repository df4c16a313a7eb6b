/*
 * Abstract binding for the view_list_add_favorite_holder layout. It exposes no child views and no
 * model setter, so only the root view inherited from ViewDataBinding is reachable. The two static
 * inflate methods create it from that resource, and the shorter overload passes DataBindingUtil's
 * default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ViewListAddFavoriteHolderBinding extends ViewDataBinding {

    protected ViewListAddFavoriteHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewListAddFavoriteHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload is marked deprecated, so callers should use the three-argument form, which
     * supplies the default component itself.
     */
    @NonNull
    @Deprecated
    public static ViewListAddFavoriteHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_list_add_favorite_holder, root, attachToRoot, _bindingComponent);
    }

}
