/*
 * Abstract data-binding base for the view_shop_unable_to_business layout, exposing its TextView as
 * messageView. The three-argument inflate supplies DataBindingUtil's default component and
 * delegates to the four-argument overload, which inflates the layout via
 * ViewDataBinding.inflateInternal and casts the result.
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

public abstract class ShopUnableToBusinessBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;

    @NonNull
    public static ShopUnableToBusinessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean isAttachedToParent) {
        return inflate(inflater, parent, isAttachedToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopUnableToBusinessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean isAttachedToParent, Object component) {
        // The cast throws ClassCastException if the inflated binding is some other ViewDataBinding
        // type.
        return (ShopUnableToBusinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_unable_to_business, parent, isAttachedToParent, component);
    }

    protected ShopUnableToBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
    }
}
