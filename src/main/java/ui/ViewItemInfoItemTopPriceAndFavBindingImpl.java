/*
 * Shows an item's price, membership reward, coupon text and several visibility flags, plus an
 * included favorite button, all driven by one ItemInfoTopViewModel. The item model is observed in
 * slot 2 and its favorite model in slot 1, while events for slot 0 are cast to the included
 * ImageTextBinding. onChangeItem turns each property event into its own dirty bit. executeBindings
 * clears the flags under the lock, recomputes only the values whose bits are set, writes them to
 * the views in a second pass and then runs the included binding.
 */
package ui;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.couponlist.FavoriteViewModel2;
import app.item.ItemInfoTopViewModel;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Price block bound to an ItemInfoTopViewModel. Dirty bits: 0x1 favorite button binding, 0x2 favorite
 * model or the item's detail property, 0x4 item model replaced, 0x8 to 0x2000 single item
 * properties, 0x4000 full invalidation.
 */
public class ViewItemInfoItemTopPriceAndFavBindingImpl extends ItemPriceBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Thirteen slots, matching the size later passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        // The favorite button layout is included under the view at index 0. Its binding lands in
        // slot 11, which the constructor passes on as ImageTextBinding.
        INCLUDES.setIncludes(0,
                new String[]{"view_fav_button_ellipse"},
                new int[]{11},
                new int[]{in.thebase.base.R.layout.view_fav_button_ellipse});
        sparseViewIds = new android.util.SparseIntArray();
        // The barrier is found by id and stored in slot 12.
        sparseViewIds.put(in.thebase.base.R.id.proper_price_and_free_fee_and_sold_out, 12);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets 0x4000 before any bind
     * runs.
     */
    private long dirtyFlags = -1;

    public ViewItemInfoItemTopPriceAndFavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, view, 13, INCLUDES, sparseViewIds));
    }

    private ViewItemInfoItemTopPriceAndFavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The 3 is the number of observed slots, matching the three cases in onFieldChange.
        super(bindingComponent, view, 3, (AppCompatTextView) bindings[10]
                , (ImageTextBinding) bindings[11]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ImageView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (Barrier) bindings[12]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
        );
        this.nameLabel.setTag(null);
        // Links the included binding to this one, so rebind requests from it go through this
        // binding.
        this.setContainedBinding(favButtonBinding);
        this.divider.setTag(null);
        this.tagLabel.setTag(null);
        this.soldLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shippingLabel.setTag(null);
        this.feeLabel.setTag(null);
        this.thumbnailView.setTag(null);
        this.priceLabel.setTag(null);
        this.discountLabel.setTag(null);
        this.originalPriceLabel.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the favorite button counts too, since executeBindings runs that binding
        // at its end.
        if (favButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4000L;
        }
        // The included binding is invalidated together with this one, so both rebind fully.
        favButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfo((ImageTextBinding) object, fieldId);
            case 1:
                return onChangeFeeInfo((FavoriteViewModel2) object, fieldId);
            case 2:
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfo(ImageTextBinding Info, int fieldId) {
        // Bit 0x1 is in no mask in executeBindings, so it changes no view of this binding. The
        // pass still ends by running the included binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeeInfo(FavoriteViewModel2 FeeInfo, int fieldId) {
        // Bit 0x2 is shared with the item's detail property. Both re-read the favorite model and
        // pass it to the button.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each recognised property sets a single bit, so a later bind only touches the views that read
     * it. Example: a saleFlag event sets 0x10. In executeBindings, 0x10 passes only the 0x4014
     * check, so only the price colour is recomputed and set.
     */
    private boolean onChangeItem(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.price) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.saleFlag) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.membershipName) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.couponBackColor) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.membershipAmountText) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.couponDescription) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.showSaleBadge) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.soldOutFlag) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.priceVisible) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.preOrderFlag) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.outOfStock) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.detail) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Unknown property ids return false and set no bit.
        return false;
    }

    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener {
        private ItemInfoTopViewModel item;

        /**
         * A null model yields a null listener, so the divider's click handler is removed rather
         * than pointed at null.
         */
        public ItemClickListener setValue(ItemInfoTopViewModel value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the divider end up here, because executeBindings installs this listener on
            // it.
            this.item.onMembershipClicked(arg0);
        }
    }

    /**
     * Created on the first bind that has a model and re-pointed at the current model on later
     * binds.
     */
    private ViewItemInfoItemTopPriceAndFavBindingImpl.ItemClickListener clickListener;

    @Override
    public void setViewModel(ItemInfoTopViewModel ViewModel) {
        // Slot 2 matches onChangeItem in onFieldChange. Bit 0x4 is part of every item mask, so a
        // new model refreshes every item-driven view.
        this.updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock keeps any change that arrives during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemInfoTopViewModel viewModel = this.viewModel;
        ItemClickListener itemClickListenerValue = null;
        FavoriteViewModel2 viewModelFavorite = null;
        String viewModelPriceText = null;
        String viewModelMembershipText = null;
        String viewModelMembershipReward = null;
        String viewModelDescriptionText = null;
        int soldOutVisibility = 0;
        int freeFeeVisibility = 0;
        int membershipVisibility = 0;
        int descriptionVisibility = 0;
        int priceColor = 0;
        int properPriceVisibility = 0;
        int noticeVisibility = 0;

        // 0x7ffe covers every bit from 0x2 to 0x4000, so the compute pass is skipped when only 0x1
        // is set.
        if ((dirtyFlags & 0x7ffeL) != 0) {

            // Each mask below is 0x4000 for a full refresh, plus 0x4 for a new model, plus one
            // property's bit. Here that bit is 0x8, for the price.
            if ((dirtyFlags & 0x400cL) != 0) {
                    if (viewModel != null) {
                        viewModelPriceText = viewModel.getPrice();
                    }
            }
            if((dirtyFlags & 0x6004L) != 0) {
                    boolean viewModelItemOutOfStock = false;
                    if(viewModel != null) {
                        viewModelItemOutOfStock = viewModel.isOutOfStock();
                    }
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelItemOutOfStock) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // Out of stock makes nameLabel visible; otherwise it is gone. The same mask
                    // guards the write to nameLabel below.
                    soldOutVisibility = ((viewModelItemOutOfStock) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x4024L) != 0) {
                    if(viewModel != null) {
                        viewModelMembershipText = viewModel.getMembershipName();
                    }
            }
            if((dirtyFlags & 0x5004L) != 0) {
                    boolean viewModelFreeFeeVisible = false;
                    if(viewModel != null) {
                        viewModelFreeFeeVisible = viewModel.isPreOrderFlag();
                    }
                if((dirtyFlags & 0x5004L) != 0) {
                    if(viewModelFreeFeeVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // Pre-order makes tagLabel visible; otherwise it is gone.
                    freeFeeVisibility = ((viewModelFreeFeeVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x4044L) != 0) {
                    boolean viewModelMembershipVisible = false;
                    if(viewModel != null) {
                        viewModelMembershipVisible = viewModel.isMembershipVisible();
                    }
                if((dirtyFlags & 0x4044L) != 0) {
                    if(viewModelMembershipVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // One visibility value is shared by the divider, shipping label, fee label and
                    // thumbnail, so they appear and disappear together.
                    membershipVisibility = ((viewModelMembershipVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x4204L) != 0) {
                    boolean viewModelDescriptionVisible = false;
                    if(viewModel != null) {
                        // The sale-badge flag sets discountLabel's visibility, while that label's
                        // text comes from the coupon description further down.
                        viewModelDescriptionVisible = viewModel.shouldShowSaleBadge();
                    }
                if((dirtyFlags & 0x4204L) != 0) {
                    if(viewModelDescriptionVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    descriptionVisibility = ((viewModelDescriptionVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x4014L) != 0) {
                    boolean viewModelPriceHighlighted = false;
                    if(viewModel != null) {
                        viewModelPriceHighlighted = viewModel.isSaleFlag();
                    }
                if((dirtyFlags & 0x4014L) != 0) {
                    if(viewModelPriceHighlighted) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // A sale picks base_red for the price and otherwise text_main.
                    // getColorFromResource resolves the colour through the price label's context.
                    priceColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.priceLabel, ((viewModelPriceHighlighted) ? (in.thebase.base.R.color.base_red) : (in.thebase.base.R.color.text_main)));
            }
            if((dirtyFlags & 0x4404L) != 0) {
                    boolean viewModelProperPriceVisible = false;
                    if(viewModel != null) {
                        viewModelProperPriceVisible = viewModel.isSoldOutFlag();
                    }
                if((dirtyFlags & 0x4404L) != 0) {
                    if(viewModelProperPriceVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // When isSoldOutFlag is true, soldLabel is visible; otherwise it is gone.
                    properPriceVisibility = ((viewModelProperPriceVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x4006L) != 0) {
                    if(viewModel != null) {
                        viewModelFavorite = viewModel.getFavButtonViewModel();
                    }
                    // The favorite model is re-registered in slot 1 each time it is re-read. Its
                    // events then reach onChangeFeeInfo even after the item hands out a different
                    // one.
                    updateRegistration(1, viewModelFavorite);
            }
            if((dirtyFlags & 0x4104L) != 0) {
                    if(viewModel != null) {
                        viewModelDescriptionText = viewModel.getCouponDescription();
                    }
            }
            if((dirtyFlags & 0x4084L) != 0) {
                    String viewModelReward = null;
                    if(viewModel != null) {
                        viewModelReward = viewModel.getMembershipAmountText();
                    }
                // A fixed suffix is appended to the amount text before it goes to feeLabel.
                viewModelMembershipReward = ((viewModelReward) + ("獲得"));
            }
            if((dirtyFlags & 0x4804L) != 0) {
                    boolean viewModelNoticeVisible = false;
                    if(viewModel != null) {
                        viewModelNoticeVisible = viewModel.isPriceVisible();
                    }
                if((dirtyFlags & 0x4804L) != 0) {
                    if(viewModelNoticeVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // isPriceVisible controls only originalPriceLabel.
                    noticeVisibility = ((viewModelNoticeVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // The listener depends only on the model object, so property events alone never rebind
            // it; only 0x4 or 0x4000 do.
            if ((dirtyFlags & 0x4004L) != 0 && viewModel != null) {
                    // the click listener is cached and rebound to the current view model
                    if (clickListener == null) {
                        clickListener = new ItemClickListener();
                    }
                    itemClickListenerValue = clickListener.setValue(viewModel);
            }
        }
        // Second pass: each view is written under the same mask used to compute its value, so
        // unchanged views are not touched.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.nameLabel.setVisibility(soldOutVisibility);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            // With no model, this hands the button a null favorite model.
            this.favButtonBinding.setItem(viewModelFavorite);
        }
        if ((dirtyFlags & 0x4044L) != 0) {
            this.divider.setVisibility(membershipVisibility);
            this.shippingLabel.setVisibility(membershipVisibility);
            this.feeLabel.setVisibility(membershipVisibility);
            this.thumbnailView.setVisibility(membershipVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // Example: setViewModel(null) sets 0x4, so the listener stays null and the divider
            // loses its click handler.
            this.divider.setOnClickListener(itemClickListenerValue);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            this.tagLabel.setVisibility(freeFeeVisibility);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            this.soldLabel.setVisibility(properPriceVisibility);
        }
        if ((dirtyFlags & 0x4024L) != 0) {
            TextViewBindingAdapter.setText(this.shippingLabel, viewModelMembershipText);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            TextViewBindingAdapter.setText(this.feeLabel, viewModelMembershipReward);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, viewModelPriceText);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            this.priceLabel.setTextColor(priceColor);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            TextViewBindingAdapter.setText(this.discountLabel, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            this.discountLabel.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            this.originalPriceLabel.setVisibility(noticeVisibility);
        }
        // Runs the included button's pending bindings after its favorite model was set above, so
        // it shows the new value in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(favButtonBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
