/*
 * Holds direct references to the views of the view_history_detail_items layout: a RecyclerView,
 * four LinearLayout rows and six TextViews. Callers get an instance from inflate, which supplies
 * the default binding component and delegates to inflateWithComponent. That method has
 * ViewDataBinding inflate the layout and casts the result to this type. A concrete subclass passes
 * the views to the protected constructor, which stores them in final fields so they cannot be
 * replaced later.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class HistoryDetailItemsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView txtBankTransferFee;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView txtShippingFee;
    @NonNull
    public final TextView labelSix;

    /**
     * Hands the component, root view and observable local field count to ViewDataBinding first,
     * then keeps each view; every view argument should be non-null to honour the field
     * annotations.
     */
    protected HistoryDetailItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyList, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView labelOne, TextView txtBankTransferFee, TextView labelThree, TextView labelFour, TextView txtShippingFee, TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyList = historyList;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelOne = labelOne;
        this.txtBankTransferFee = txtBankTransferFee;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.txtShippingFee = txtShippingFee;
        this.labelSix = labelSix;
    }

    @NonNull
    public static HistoryDetailItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always uses DataBindingUtil's default component, so a caller that needs a custom
        // component must call inflateWithComponent directly.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailItemsBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding inflated for this layout is not a
        // subclass of this type.
        return (HistoryDetailItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_items, root, attachToRoot, component);
    }
}
