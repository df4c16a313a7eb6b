/*
 * Minimal base binding with no view fields. It carries only a nullable CouponShopItemViewModel in
 * mViewModel, which setViewModel is declared to supply.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.couponlist.CouponShopItemViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {
    @Nullable
    protected CouponShopItemViewModel mViewModel;

    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CouponShopItemViewModel ViewModel);

}
