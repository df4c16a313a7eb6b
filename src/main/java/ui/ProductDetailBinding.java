/*
 * Abstract binding bound to an OrderHistoryItemViewModel, holding seven plain View references and
 * a LockedRecyclerView list. The constructor runs the base ViewDataBinding setup and then stores
 * each child passed in as a final field. Setting the model is left to subclasses, and getViewModel
 * returns the protected field, which is null until it is assigned.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.OrderHistoryItemViewModel;
import in.thebase.base.view.widget.recycler.LockedRecyclerView;

public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final View fifthView;
    @NonNull
    public final View sixthView;
    @NonNull
    public final View seventhView;
    @NonNull
    public final LockedRecyclerView itemList;


    /**
     * The eight views are assigned by position, so callers must pass them in the same order as the
     * fields are declared.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View firstView
        , View secondView
        , View thirdView
        , View fourthView
        , View fifthView
        , View sixthView
        , View seventhView
        , LockedRecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.itemList = itemList;
    }

    public abstract void setViewModel(OrderHistoryItemViewModel viewModel);

    public OrderHistoryItemViewModel getViewModel() {
        return viewModel;
    }

    protected OrderHistoryItemViewModel viewModel;


}
