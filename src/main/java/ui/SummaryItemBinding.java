/*
 * Carries a coupon item view model for a layout without exposed child views. setSummary is
 * supplied by a subclass, and no getter is declared.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.couponlist.CouponItemViewModel;

public abstract class SummaryItemBinding extends ViewDataBinding
{
    protected CouponItemViewModel summary;

    protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSummary(CouponItemViewModel summary);
}
