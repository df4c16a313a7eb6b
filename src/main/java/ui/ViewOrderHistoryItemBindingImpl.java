/*
 * Binds an OrderHistoryItemViewModel to an order history row showing a date, a shop name, six
 * status views and a click listener. Four observable slots are used: 0 is the date field, 1 is the
 * shop name field, 2 is the view model and 3 is the dispatch status field. Each slot has a change
 * handler that sets its own dirty bit (0x1, 0x2, 0x4, 0x8). 0x10 marks a full rebind.
 * executeBindings re-reads the nested fields from the model and re-registers them, so replacing
 * the model also moves the subscriptions to its new fields. It then shows only the status view
 * that matches the current status.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.OrderHistoryItemViewModel;
import in.thebase.base.R;
import in.thebase.base.view.widget.recycler.LockedRecyclerView;
import app.order.view.PartialDispatchOrderStatus;

/**
 * Holds the dirty bits and a reusable click listener that is bound to the current model.
 */
public class ViewOrderHistoryItemBindingImpl extends ProductDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_status_unpaid, 5);
        sViewsWithIds.put(R.id.delivery_status_ordered, 6);
        sViewsWithIds.put(R.id.delivery_status_cancelled, 7);
        sViewsWithIds.put(R.id.delivery_status_partial_dispatched, 8);
        sViewsWithIds.put(R.id.delivery_status_dispatched, 9);
        sViewsWithIds.put(R.id.delivery_status_shipping, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.border_bottom, 12);
    }

    /**
     * Slots 0 to 4 are tagged views. The rest are located by id. clickHandler is created on the
     * first pass that has a model, and then reused.
     */
    @NonNull
    private final FrameLayout rootFrame;@NonNull
    private final LinearLayout rowLayout;@NonNull
    private final LinearLayout dispatchRow;@NonNull
    private final TextView titleText;@NonNull
    private final TextView subtitleText;private ViewOrderHistoryItemBindingImpl.CardClickListener clickHandler;

    // Bits of the bindings that still have to be refreshed in p()
    private long mDirtyFlags = -1L;


    public ViewOrderHistoryItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewOrderHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the registrations for the title, subtitle, model and
        // status.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[5]
                , (LockedRecyclerView) bindings[11]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rowLayout = (LinearLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.dispatchRow = (LinearLayout) bindings[2];
        this.dispatchRow.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings (0x15, 0x14, 0x16, 0x1c), so every
            // view is refreshed.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The slot numbers here must match the updateRegistration indexes used in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 1: {
                return onChangeSubtitle((ObservableField<java.lang.String>) observable, fieldId);
            }
            case 2: {
                return onChangeOrder((OrderHistoryItemViewModel) observable, fieldId);
            }
            case 3: {
                return onChangeStatus((ObservableField<PartialDispatchOrderStatus>) observable, fieldId);
            }
        }
        return false;
    }
    /**
     * Only whole-object notifications matter for the model. Its date, shop name and status are
     * each observed through their own ObservableField slot.
     */
    private boolean onChangeOrder(OrderHistoryItemViewModel Order, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<PartialDispatchOrderStatus> Status, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(OrderHistoryItemViewModel Order) {
        // Registers the model on slot 2. Setting 0x4 then triggers every mask, because each one
        // contains that bit.
        updateRegistration(2, Order);
        this.viewModel = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during the
            // pass set fresh bits for the next pass.
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderHistoryItemViewModel Order = this.viewModel;
        ViewOrderHistoryItemBindingImpl.CardClickListener TapProductCallback = null;
        ObservableField<java.lang.String> Title = null;
        ObservableField<java.lang.String> Subtitle = null;
        ObservableField<PartialDispatchOrderStatus> Status = null;
        PartialDispatchOrderStatus DispatchStatus = null;
        java.lang.String LikeShowTitle = null;
        java.lang.String SubtitleText = null;
        int OrderedStatusUnorderVisible = 0;
        int UnpaidStatusUnorderVisible = 0;
        int CancelledStatusUnorderVisible = 0;
        int PartialDispatchedStatusUnorderVisible = 0;
        int DispatchedStatusUnorderVisible = 0;
        int ShippingStatusUnorderVisible = 0;


        // 0x1f covers the five bits that are actually set. If none is set, nothing is recomputed
        // and no view is written.
        if ((DirtyFlags & 0x1fL) != 0) {


                if (((DirtyFlags & 0x15L) != 0)) {

                        if (Order != null) {
                            Title = Order.getOrderedDate();
                        }
                        // Registers even a null field, which drops the subscription to the
                        // previous model's date field.
                        updateRegistration(0, Title);


                        if (Title != null) {
                            LikeShowTitle = Title.get();
                        }
                }
                // 0x14 is model or rebind-all. When the model is null, the callback stays null and
                // the listener is removed below.
                if (((DirtyFlags & 0x14L) != 0) && Order != null) {
                        if(this.clickHandler == null) {
                            this.clickHandler = new ViewOrderHistoryItemBindingImpl.CardClickListener();
                        }
                        TapProductCallback = this.clickHandler.setValue(Order);
                }
                if (((DirtyFlags & 0x16L) != 0)) {

                        if (Order != null) {
                            Subtitle = Order.getShopName();
                        }
                        // The same pattern as for the title: the shop name field on slot 1 is
                        // re-subscribed every time the model changes.
                        updateRegistration(1, Subtitle);


                        if (Subtitle != null) {
                            SubtitleText = Subtitle.get();
                        }
                }


                if (((DirtyFlags & 0x1cL) != 0)) {
                        if (Order != null) {
                            Status = Order.getDispatchStatus();
                        }
                        updateRegistration(3, Status);

                        if (Status != null) {
                            DispatchStatus = Status.get();
                        }

                        // A null model or a null status makes all six checks false, and then every
                        // status view is hidden.
                        boolean isOrdered = DispatchStatus == PartialDispatchOrderStatus.ORDERED;
                        boolean isUnpaid = DispatchStatus == PartialDispatchOrderStatus.UNPAID;
                        boolean isCancelled = DispatchStatus == PartialDispatchOrderStatus.CANCELLED;
                        boolean isPartialDispatched = DispatchStatus == PartialDispatchOrderStatus.PARTIAL_DISPATCHED;
                        boolean isDispatched = DispatchStatus == PartialDispatchOrderStatus.DISPATCHED;
                        boolean isShipping = DispatchStatus == PartialDispatchOrderStatus.SHIPPING;

                        if ((DirtyFlags & 0x1cL) != 0) {
                            DirtyFlags |= ((isOrdered) ? 0x40L : 0x20L);
                            DirtyFlags |= ((isUnpaid) ? 0x100L : 0x80L);
                            DirtyFlags |= ((isCancelled) ? 0x1000L : 0x800L);
                            DirtyFlags |= ((isPartialDispatched) ? 0x10000L : 0x8000L);
                            DirtyFlags |= ((isDispatched) ? 0x4000L : 0x2000L);
                            DirtyFlags |= ((isShipping) ? 0x400L : 0x200L);
                        }

                        // Only the view of the current status is shown
                        OrderedStatusUnorderVisible = ((isOrdered) ? android.view.View.VISIBLE: android.view.View.GONE);
                        UnpaidStatusUnorderVisible = ((isUnpaid) ? android.view.View.VISIBLE: android.view.View.GONE);
                        CancelledStatusUnorderVisible = ((isCancelled) ? android.view.View.VISIBLE: android.view.View.GONE);
                        PartialDispatchedStatusUnorderVisible = ((isPartialDispatched) ? android.view.View.VISIBLE: android.view.View.GONE);
                        DispatchedStatusUnorderVisible = ((isDispatched) ? android.view.View.VISIBLE: android.view.View.GONE);
                        ShippingStatusUnorderVisible = ((isShipping) ? android.view.View.VISIBLE: android.view.View.GONE);
                }
        }
        // For example, SHIPPING makes only sixthView visible. secondView through seventhView map
        // to cancelled, dispatched, ordered, partially dispatched, shipping and unpaid.
        if ((DirtyFlags & 0x1cL) != 0) {
            this.secondView.setVisibility(CancelledStatusUnorderVisible);
            this.thirdView.setVisibility(DispatchedStatusUnorderVisible);
            this.fourthView.setVisibility(OrderedStatusUnorderVisible);
            this.fifthView.setVisibility(PartialDispatchedStatusUnorderVisible);
            this.sixthView.setVisibility(ShippingStatusUnorderVisible);
            this.seventhView.setVisibility(UnpaidStatusUnorderVisible);
        }
        if ((DirtyFlags & 0x14L) != 0) {
            // A null callback clears any listener left from an earlier model.
            this.rowLayout.setOnClickListener(TapProductCallback);
        }
        if ((DirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, LikeShowTitle);
        }
        if ((DirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, SubtitleText);
        }
    }
    /**
     * A single instance is reused across passes. It forwards clicks to whichever model was last
     * given to setValue.
     */
    public static class CardClickListener implements android.view.View.OnClickListener{
        private OrderHistoryItemViewModel value;
        // Returns null when no item is given, so that no listener gets attached
        public CardClickListener setValue(OrderHistoryItemViewModel value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The click is passed on to the model's onCancelClick. The listener is attached only
            // when setValue was given a non-null model.
            this.value.onCancelClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((OrderHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
