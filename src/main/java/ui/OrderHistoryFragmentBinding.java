/*
 * Binds the order history screen's button, scroll container and list, and holds two variables: an
 * InquiryChoiceViewModel in mHistory and an OrderHistoryListViewModel in mList. Callers inflate
 * fragment_order_history through the static inflate pair, then set the variables through the
 * abstract setters. The getters return the stored fields, which stay null until something assigns
 * them.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.couponlist.OrderHistoryListViewModel;
import in.thebase.base.R;
import app.inquiry.ui.InquiryChoiceViewModel;

public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final android.widget.ScrollView historyStub;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected InquiryChoiceViewModel mHistory;
    @Nullable
    protected OrderHistoryListViewModel mList;

    protected OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , android.widget.ScrollView historyStub
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.historyStub = historyStub;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        // Fills in the default binding component. attachToParent decides whether the inflated root
        // is attached to root.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // The cast to OrderHistoryFragmentBinding holds only when the layout yields this binding
        // type.
        return (OrderHistoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_history, root, attachToParent, component);
    }

    /**
     * The accessor names differ from the field names: getOrderHistory and setOrderHistory pair
     * with mHistory, and getOrderListViewModel and setOrderListViewModel pair with mList.
     */
    public InquiryChoiceViewModel getOrderHistory() { return mHistory; }

    public abstract void setOrderHistory(InquiryChoiceViewModel History);

    public abstract void setOrderListViewModel(OrderHistoryListViewModel List);

    public OrderHistoryListViewModel getOrderListViewModel() {
        return mList;
    }
}
