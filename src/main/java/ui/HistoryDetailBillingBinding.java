/*
 * Holds references to the five row bindings of the billing detail layout and creates the binding
 * by inflating that layout through the data binding library. The three-argument inflate fills in
 * the default binding component and hands off to the four-argument overload, which inflates
 * view_history_detail_billing and casts the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class HistoryDetailBillingBinding extends ViewDataBinding {

    @NonNull
    public final HistoryDetailTextSetBinding billingRow1;
    @NonNull
    public final HistoryDetailTextSetBinding billingRow2;
    @NonNull
    public final HistoryDetailTextSetBinding billingRow3;
    @NonNull
    public final HistoryDetailTextSetBinding billingRow4;
    @NonNull
    public final HistoryDetailTextSetBinding billingRow5;

    protected HistoryDetailBillingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HistoryDetailTextSetBinding billingRow1
        , HistoryDetailTextSetBinding billingRow2
        , HistoryDetailTextSetBinding billingRow3
        , HistoryDetailTextSetBinding billingRow4
        , HistoryDetailTextSetBinding billingRow5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingRow1 = billingRow1;
        this.billingRow2 = billingRow2;
        this.billingRow3 = billingRow3;
        this.billingRow4 = billingRow4;
        this.billingRow5 = billingRow5;
    }

    @NonNull
    public static HistoryDetailBillingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not supply one. When
        // attachToRoot is true, the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryDetailBillingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HistoryDetailBillingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_billing, root, attachToRoot, component);
    }
}
