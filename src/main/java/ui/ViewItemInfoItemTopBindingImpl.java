/*
 * Data flows one way here. setViewModel stores the model, observes it as local field 1 and marks
 * it dirty, and requestRebind schedules executeBindings. executeBindings takes and clears the
 * dirty bits under the instance lock, then reads four boolean getters from the model. It turns
 * each into View.VISIBLE or View.GONE and hands the model to every child. Last, it runs each
 * child's pending bindings in the same pass. The description child is observed as local field 0,
 * so a whole-object change there also reaches this binding through onFieldChange.
 */
package ui;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.item.ItemInfoTopViewModel;
import binding.BR;

/**
 * Hosts ten included item-info sections in a LinearLayout and drives their visibility from one
 * ItemInfoTopViewModel. Dirty bits: 0x1 description binding changed, 0x2 view model replaced or fully
 * changed, 0x4 its atobarai property, 0x8 full invalidation.
 */
public class ViewItemInfoItemTopBindingImpl extends ItemTopInfoBinding {

    /**
     * Slot 0 of the mapped array; INCLUDES attaches all ten section layouts under this view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Sized 12 to match the slot count passed to mapBindings. setIncludes on parent slot 0 puts
     * the listed layouts into slots 2 to 11 in order, so the description layout lands in slot 2
     * and the safe-declaration layout in slot 11.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    /**
     * Null means no view is looked up by id; every slot is filled from binding tags or the
     * includes above.
     */
    private static final android.util.SparseIntArray sparseViewIds = null;
    static {
        INCLUDES.setIncludes(0,
                new String[]{"view_item_info_item_top_description", "view_item_info_item_top_message",
                        "view_item_info_item_top_shop_reputation", "view_item_info_item_top_pre_order_shipment",
                        "view_item_info_item_top_estimated_shipment", "view_item_info_item_top_delivery_date",
                        "view_item_info_item_top_payment_shipment", "view_item_info_item_top_payment",
                        "view_item_info_item_top_shipment", "view_item_info_item_top_safe_declaration"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9,
                        10, 11},
                new int[]{in.thebase.base.R.layout.view_item_info_item_top_description, in.thebase.base.R.layout.view_item_info_item_top_message,
                        in.thebase.base.R.layout.view_item_info_item_top_shop_reputation, in.thebase.base.R.layout.view_item_info_item_top_pre_order_shipment,
                        in.thebase.base.R.layout.view_item_info_item_top_estimated_shipment, in.thebase.base.R.layout.view_item_info_item_top_delivery_date,
                        in.thebase.base.R.layout.view_item_info_item_top_payment_shipment, in.thebase.base.R.layout.view_item_info_item_top_payment,
                        in.thebase.base.R.layout.view_item_info_item_top_shipment, in.thebase.base.R.layout.view_item_info_item_top_safe_declaration});
    }

    /**
     * Each section field is filled once in the constructor from a fixed slot: message 3, shop
     * reputation 4, pre-order shipment 5, estimated shipment 6, delivery date 7, payment/shipment
     * 8, payment 9, shipment 10, safe declaration 11.
     */
    private final LinearItemBinding messageBinding;
    private final TwoLayoutBinding shopReputationBinding;
    private final TwoLinearLayoutBinding preOrderShipmentBinding;
    private final LinearPairBinding2 estimatedShipmentBinding;
    private final ItemPairBinding deliveryDateBinding;
    private final ItemLayoutBinding paymentShipmentBinding;
    private final ActivityTwoPanelBinding paymentBinding;
    private final LinearPairBinding shipmentBinding;
    private final SimpleFrameBinding includeBinding;
    private final DualPaneBinding safeDeclarationBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1;

    /**
     * Maps the inflated tree into a 12-slot array, one slot per tagged view or included layout,
     * and hands it to the private constructor.
     */
    public ViewItemInfoItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                        @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, view, 12, INCLUDES, sparseViewIds));
    }

    private ViewItemInfoItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is the description binding taken from
        // slot 2, and id 1 is the view model; onFieldChange switches on these ids.
        super(bindingComponent, view, 2
            , (ItemDetailBinding) bindings[2]
            );
                // Marks the child as contained by this binding, so a rebind requested by the child
                // is routed through this parent.
                this.setContainedBinding(includedBinding);
        // Slot 1 is not in INCLUDES, so it is bound here directly; a missing view leaves the field
        // null.
        this.includeBinding = bindings[1] != null ? SimpleFrameBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the data-binding tag now that the view has been mapped.
        this.rootLayout.setTag(null);
        this.safeDeclarationBinding = (DualPaneBinding) bindings[11];
                this.setContainedBinding(safeDeclarationBinding);
        this.messageBinding = (LinearItemBinding) bindings[3];
                this.setContainedBinding(messageBinding);
        this.shopReputationBinding = (TwoLayoutBinding) bindings[4];
                this.setContainedBinding(shopReputationBinding);
        this.preOrderShipmentBinding = (TwoLinearLayoutBinding) bindings[5];
                this.setContainedBinding(preOrderShipmentBinding);
        this.estimatedShipmentBinding = (LinearPairBinding2) bindings[6];
                this.setContainedBinding(estimatedShipmentBinding);
        this.deliveryDateBinding = (ItemPairBinding) bindings[7];
                this.setContainedBinding(deliveryDateBinding);
        this.paymentShipmentBinding = (ItemLayoutBinding) bindings[8];
                this.setContainedBinding(paymentShipmentBinding);
        this.paymentBinding = (ActivityTwoPanelBinding) bindings[9];
                this.setContainedBinding(paymentBinding);
        this.shipmentBinding = (LinearPairBinding) bindings[10];
                this.setContainedBinding(shipmentBinding);
        // Stores this binding on the root view so it can be fetched back from that view.
        this.setRootTag(view);
        // Sets the full-invalidation bit and schedules the first binding pass, so the initial
        // state is computed even before a model is set.
        this.invalidateAll();
    }

    /**
     * Reports true if this binding has dirty bits or any of the ten observed children has pending
     * work. Own flags are checked under the lock first, then the children in order, stopping at
     * the first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (messageBinding.hasPendingBindings()) {
            return true;
        }
        if (shopReputationBinding.hasPendingBindings()) {
            return true;
        }
        if (preOrderShipmentBinding.hasPendingBindings()) {
            return true;
        }
        if (estimatedShipmentBinding.hasPendingBindings()) {
            return true;
        }
        if (deliveryDateBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentShipmentBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentBinding.hasPendingBindings()) {
            return true;
        }
        if (shipmentBinding.hasPendingBindings()) {
            return true;
        }
        if (safeDeclarationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-invalidation bit. That bit lies in
                // both the 0xa and 0xe masks, so the next pass recomputes every visibility.
                dirtyFlags = 8;
        }
        // Children are invalidated as well, so each of them also rebinds completely on the next
        // pass.
        includedBinding.invalidateAll();
        messageBinding.invalidateAll();
        shopReputationBinding.invalidateAll();
        preOrderShipmentBinding.invalidateAll();
        estimatedShipmentBinding.invalidateAll();
        deliveryDateBinding.invalidateAll();
        paymentShipmentBinding.invalidateAll();
        paymentBinding.invalidateAll();
        shipmentBinding.invalidateAll();
        safeDeclarationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDescription((ItemDetailBinding) object, fieldId);
            case 1 :
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification of the description child counts. Its bit 0x1 is outside
     * both masks in executeBindings, so it only leads to the children's bindings being run.
     */
    private boolean onChangeDescription(ItemDetailBinding Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x2, so every section is re-evaluated. A BR.specialShop change
     * sets 0x4, which is in 0xe but not 0xa, so only the pre-order shipment visibility is
     * recomputed. Other property ids are ignored.
     */
    private boolean onChangeItem(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.specialShop) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemInfoTopViewModel ViewModel) {
        // Moves the listener from the previous model to this one. A null model is accepted; every
        // getter is then skipped and the default false values are used.
        this.updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen together under the lock, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemInfoTopViewModel viewModel = this.viewModel;
        // 0 equals View.VISIBLE, but each of these is only applied under the same mask that
        // assigns it, so the default is never shown.
        int estimatedShipmentVisibility = 0;
        int paymentShipmentVisibility = 0;
        int paymentVisibility = 0;
        int deliveryDateVisibility = 0;
        int preOrderShipmentVisibility = 0;
        // 0xe covers view model replaced (0x2), specialShop changed (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

            // 0xa leaves out 0x4, so these three getters are read only when the model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0xaL) != 0) {
                    boolean separatePaymentShipment = false;
                    boolean deliveryDateVisible = false;
                    boolean estimatedShipmentVisible = false;
                    // With a null model all three stay false. The result is payment/shipment
                    // VISIBLE, payment and shipment GONE, delivery date GONE and estimated
                    // shipment GONE.
                    if (viewModel != null) {
                        separatePaymentShipment = viewModel.isPreOrderAvailable();
                        deliveryDateVisible = viewModel.isAddToCartVisible();
                        estimatedShipmentVisible = viewModel.isSaleVisible();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(separatePaymentShipment) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(deliveryDateVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(estimatedShipmentVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // the combined payment/shipment view replaces the separate ones
                    paymentShipmentVisibility = ((separatePaymentShipment) ? (View.GONE) : (View.VISIBLE));
                    // Example: isPreOrderAvailable returns true, giving paymentShipmentVisibility
                    // GONE and paymentVisibility VISIBLE. The same paymentVisibility is applied to
                    // the shipment section below, so payment and shipment always share one state.
                    paymentVisibility = ((separatePaymentShipment) ? (View.VISIBLE) : (View.GONE));
                    // Delivery date follows isAddToCartVisible and estimated shipment follows
                    // isSaleVisible; true means VISIBLE.
                    deliveryDateVisibility = ((deliveryDateVisible) ? (View.VISIBLE) : (View.GONE));
                    estimatedShipmentVisibility = ((estimatedShipmentVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Read outside the 0xa block so that a specialShop notification on its own refreshes
            // this value.
            boolean preOrderShipmentVisible = false;
            if (viewModel != null) {
                preOrderShipmentVisible = viewModel.isSpecialShop();
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(preOrderShipmentVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // isSpecialShop true gives VISIBLE; false or a null model gives GONE.
            preOrderShipmentVisibility = ((preOrderShipmentVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Each child gets the model through its own setter name, which registers it there and
        // schedules the child's rebind. Where a visibility applies, it is set on the child's root
        // view first.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedBinding.setItem(viewModel);
            this.safeDeclarationBinding.setViewModel(viewModel);
            this.messageBinding.setItemViewModel(viewModel);
            this.shopReputationBinding.setItem(viewModel);
            this.preOrderShipmentBinding.setViewModel(viewModel);
            this.estimatedShipmentBinding.getRoot().setVisibility(estimatedShipmentVisibility);
            this.estimatedShipmentBinding.setModel(viewModel);
            this.deliveryDateBinding.getRoot().setVisibility(deliveryDateVisibility);
            this.deliveryDateBinding.setItem(viewModel);
            this.paymentShipmentBinding.getRoot().setVisibility(paymentShipmentVisibility);
            this.paymentShipmentBinding.setViewModel(viewModel);
            this.paymentBinding.getRoot().setVisibility(paymentVisibility);
            this.paymentBinding.setViewModel(viewModel);
            // Reuses paymentVisibility, tying the shipment section to the payment section.
            this.shipmentBinding.getRoot().setVisibility(paymentVisibility);
            this.shipmentBinding.setItem(viewModel);
        }
        // Checked against the wider mask so that the specialShop bit 0x4 alone updates this
        // section.
        if ((dirtyFlags & 0xeL) != 0) {
            this.preOrderShipmentBinding.getRoot().setVisibility(preOrderShipmentVisibility);
        }
        // Runs each child's pending bindings synchronously, after the model and visibilities above
        // have been pushed, so the children render in this same pass. These calls run on every
        // pass, including one triggered only by 0x1.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(messageBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(shopReputationBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(preOrderShipmentBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(estimatedShipmentBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(deliveryDateBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(paymentShipmentBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(paymentBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(shipmentBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(safeDeclarationBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
