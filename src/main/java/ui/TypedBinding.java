/*
 * Base for bindings that carry a ShopFollowViewModel; it has no inflate method or view fields, and
 * subclasses implement setViewModel.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.couponlist.ShopFollowViewModel;

public abstract class TypedBinding extends ViewDataBinding {

    protected ShopFollowViewModel mViewModel;

    protected TypedBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(ShopFollowViewModel viewModel);
}
