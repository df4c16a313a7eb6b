/*
 * Binds an item-info summary row to an ItemInfoTopViewModel given through setItem or setVariable,
 * and to the FavoriteViewModel2 that item exposes. setItem and onFieldChange record changes as
 * bits in mDirtyFlags. executeBindings takes those bits, reads only the item properties whose
 * masks they hit, and pushes the results into buttons, layouts, the favorite icon and text views.
 * The favorited state picks the icon drawable and which of two cached listeners the action row
 * gets, while stock decides which of the three layouts are visible. The three included frame
 * bindings are bound in the constructor and are not touched afterwards.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import app.couponlist.FavoriteViewModel2;
import app.item.ItemInfoTopViewModel;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import in.thebase.base.R;

public class ViewItemInfoItemTopOnSaleTypeInSummaryBindingImpl extends ItemInfoTopOnSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only view found by id, placed in slot 13 of the 14-slot array; no included layouts
        // are declared.
        sViewsWithIds.put(R.id.root_fav_cart, 13);
    }

    // cached click listeners
    @Nullable
    private SecondaryClickListener mSecondaryListener;
    /**
     * Both listeners are created on first need in executeBindings, then reused and rebound to the
     * current FavoriteViewModel2 on each pass that takes their branch.
     */
    @Nullable
    private PrimaryClickListener mPrimaryListener;
    // views
    @NonNull
    private final LinearLayout itemRow;
    @NonNull
    private final LinearLayout actionRow;
    @NonNull
    private final ImageView favIcon;
    @NonNull
    private final LinearLayout detailRow;
    @NonNull
    private final TextView nameText;
    /**
     * Each of these three is null when its slot holds no view, because bind is only called for a
     * non-null entry.
     */
    private final SimpleFrameBinding includedPrice;
    private final SimpleFrameBinding includedQuantity;
    private final SimpleFrameBinding includedStatus;

    // runtime
    private long mDirtyFlags = -1L;

    public ViewItemInfoItemTopOnSaleTypeInSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots from the view tree using sViewsWithIds; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopOnSaleTypeInSummaryBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // 2 is the number of observable local fields, matching the two cases in onFieldChange;
        // slots 2, 3, 1, 5, 4 and 13 go to the superclass's button and layout fields.
        super(bindingComponent, _root, 2
            , (androidx.appcompat.widget.AppCompatButton) _bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) _bindings[3]
            , (android.widget.LinearLayout) _bindings[1]
            , (android.widget.LinearLayout) _bindings[5]
            , (android.widget.LinearLayout) _bindings[4]
            , (android.widget.LinearLayout) _bindings[13]
            );
        //noinspection tag
        this.firstButton.setTag(null);
        //noinspection tag
        this.secondButton.setTag(null);
        this.includedPrice = _bindings[10] != null ? SimpleFrameBinding.bind((View) _bindings[10]) : null;
        this.itemRow = (LinearLayout) _bindings[0];
        this.itemRow.setTag(null);
        this.includedQuantity = _bindings[11] != null ? SimpleFrameBinding.bind((View) _bindings[11]) : null;
        this.actionRow = (LinearLayout) _bindings[6];
        this.actionRow.setTag(null);
        this.favIcon = (ImageView) _bindings[7];
        this.favIcon.setTag(null);
        this.detailRow = (LinearLayout) _bindings[8];
        this.detailRow.setTag(null);
        this.includedStatus = _bindings[12] != null ? SimpleFrameBinding.bind((View) _bindings[12]) : null;
        this.nameText = (TextView) _bindings[9];
        this.nameText.setTag(null);
        //noinspection tag
        this.firstLayout.setTag(null);
        //noinspection tag
        this.secondLayout.setTag(null);
        //noinspection tag
        this.thirdLayout.setTag(null);

        setRootTag(_root);
        // Starts with the full-rebind bit so the first pass sets every view; before this call
        // mDirtyFlags is -1, which also counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 belongs to every change mask in executeBindings (0x1ff, 0x112, 0x10a, 0x107,
            // 0x122, 0x182, 0x142), so it recomputes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags decide the answer; the three frame bindings are not
            // asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fav button view model registered in executeBindings, and slot 1 is the
        // item registered in setItem. Returning true asks for a rebind, while any other slot or
        // property returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActions((FavoriteViewModel2) object, fieldId);
            case 1 :
                return onChangeItemField((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    // fields
    private boolean onChangeActions(FavoriteViewModel2 Actions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.favorited) {
            // favorited sets 0x4, which only mask 0x107 contains, so a toggle refreshes just the
            // icon and the action row listener.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemField(ItemInfoTopViewModel ItemField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasStock) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.overlayVisible) {
            // overlayVisible sets 0x10, which only mask 0x112 uses, so only the two buttons'
            // enabled state changes.
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.favButtonViewModel) {
            // A replaced fav button view model uses 0x1, the same bit as a whole-object change of
            // the old one, so either way executeBindings re-reads it and moves the slot 0
            // registration.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasDeliveryDate) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.salesPeriodText) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // setters
    @Override
    public void setItem(@Nullable ItemInfoTopViewModel Item) {
        // Registering in slot 1 first makes later property changes of this item reach
        // onChangeItemField. Bit 0x2 is in every item mask, so setItem alone recomputes all six
        // groups of views.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that item changed before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one locked step, so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHasDeliveryDateViewVISIBLE = 0;
        boolean itemIsOverlayVisible = false;
        Drawable favIconDrawable = null;
        int itemHasStockViewVISIBLE = 0;
        int itemHasStockViewGONE = 0;
        boolean itemHasDeliveryDate = false;
        java.lang.String itemButtonText = null;
        java.lang.String itemCopyText = null;
        boolean itemHasStock = false;
        // With a null item, every value keeps its default: both buttons disabled, firstLayout
        // GONE, secondLayout and thirdLayout VISIBLE, the off icon with no click listener, null
        // texts and detailRow GONE.
        app.item.ItemInfoTopViewModel item = this.item;
        PrimaryClickListener itemFavButtonViewModelOnUnfavoriteClick = null;
        SecondaryClickListener itemFavButtonViewModelOnFavoriteClick = null;
        android.view.View.OnClickListener itemFavButtonViewModelIsFavoritedFavoriteClickListener = null;
        boolean itemFavButtonViewModelIsFavorited = false;
        app.couponlist.FavoriteViewModel2 itemFavButtonViewModel = null;

        // Branch bits 0x200 and above are OR'd only into this local copy, never back into
        // mDirtyFlags.
        if ((dirtyFlags & 0x1ff) != 0) {

            if ((dirtyFlags & 0x112) != 0) {
                if (item != null) {
                    // read item.isOverlayVisible
                    itemIsOverlayVisible = item.isOverlayVisible();
                }
            }

            if ((dirtyFlags & 0x10a) != 0) {

                if (item != null) {
                    // read item.hasStock
                    itemHasStock = item.hasStock();
                }

                if ((dirtyFlags & 0x10a) != 0) {
                    if (itemHasStock) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read item.hasStock() ? View.VISIBLE : View.GONE
                itemHasStockViewVISIBLE = ((itemHasStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasStock() ? View.GONE : View.VISIBLE
                itemHasStockViewGONE = ((itemHasStock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x107) != 0) {

                if (item != null) {
                    // read item.favButtonViewModel
                    itemFavButtonViewModel = item.getFavButtonViewModel();
                }
                // Slot 0 now watches whatever fav button view model the item has, so favorited
                // changes reach onChangeActions; null removes the old registration.
                updateRegistration(0, itemFavButtonViewModel);

                if (itemFavButtonViewModel != null) {
                    // read item.favButtonViewModel.favorited
                    itemFavButtonViewModelIsFavorited = itemFavButtonViewModel.getFavorited();
                }

                if ((dirtyFlags & 0x107) != 0) {
                    // 0x40000 marks favorited and 0x20000 not favorited; these two are the branch
                    // bits read again below to choose a listener.
                    if (itemFavButtonViewModelIsFavorited) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read item.favButtonViewModel.favorited ? @drawable/ic_item_fav_on : @drawable/ic_item_fav_off
                favIconDrawable = ((itemFavButtonViewModelIsFavorited) ? (AppCompatResources.getDrawable(favIcon.getContext(), R.drawable.ic_item_fav_on)) : (AppCompatResources.getDrawable(favIcon.getContext(), R.drawable.ic_item_fav_off)));
            }

            if ((dirtyFlags & 0x122) != 0) {

                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                }
            }

            if ((dirtyFlags & 0x182) != 0) {

                if (item != null) {
                    // read item.copyText
                    itemCopyText = item.getSalesPeriodText();
                }
            }

            if ((dirtyFlags & 0x142) != 0) {

                if (item != null) {
                    // read item.hasDeliveryDate
                    itemHasDeliveryDate = item.hasDeliveryDate();
                }

                if ((dirtyFlags & 0x142) != 0) {
                    if (itemHasDeliveryDate) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read item.hasDeliveryDate ? View.VISIBLE : View.GONE
                itemHasDeliveryDateViewVISIBLE = ((itemHasDeliveryDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Only the listener for the taken branch is bound, and only to a non-null model. For
        // example, favorited true sets 0x40000, so mPrimaryListener is bound and the secondary one
        // is left alone this pass.
        if ((dirtyFlags & 0x40000) != 0 && itemFavButtonViewModel != null) {
            // read item.favButtonViewModel::onUnfavoriteClick
            if (this.mPrimaryListener == null) {
                this.mPrimaryListener = new PrimaryClickListener();
            }
            itemFavButtonViewModelOnUnfavoriteClick = this.mPrimaryListener.bindHandler(itemFavButtonViewModel);
        }
        if ((dirtyFlags & 0x20000) != 0 && itemFavButtonViewModel != null) {
            // read item.favButtonViewModel::onFavoriteClick
            if (this.mSecondaryListener == null) {
                this.mSecondaryListener = new SecondaryClickListener();
            }
            itemFavButtonViewModelOnFavoriteClick = this.mSecondaryListener.bindHandler(itemFavButtonViewModel);
        }
        // When the item has no fav button view model, both candidates stay null, so the action row
        // ends with no click listener.
        if ((dirtyFlags & 0x107) != 0) {
            // read item.favButtonViewModel.favorited ? item.favButtonViewModel::onUnfavoriteClick : item.favButtonViewModel::onFavoriteClick
            itemFavButtonViewModelIsFavoritedFavoriteClickListener = ((itemFavButtonViewModelIsFavorited) ? (itemFavButtonViewModelOnUnfavoriteClick) : (itemFavButtonViewModelOnFavoriteClick));
        }

        if ((dirtyFlags & 0x112) != 0) {
            // Both buttons are enabled exactly when the overlay is visible, and disabled otherwise
            // or when there is no item.
            this.firstButton.setEnabled(itemIsOverlayVisible);
            this.secondButton.setEnabled(itemIsOverlayVisible);
        }
        if ((dirtyFlags & 0x122) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, itemButtonText);
        }
        if ((dirtyFlags & 0x107) != 0) {
            this.actionRow.setOnClickListener(itemFavButtonViewModelIsFavoritedFavoriteClickListener);
            android.widget.ImageView impl_setImageDrawable1 = this.favIcon;
            ImageViewBindingAdapter.setImageDrawable(impl_setImageDrawable1, favIconDrawable);
        }
        if ((dirtyFlags & 0x142) != 0) {
            this.detailRow.setVisibility(itemHasDeliveryDateViewVISIBLE);
        }
        if ((dirtyFlags & 0x182) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemCopyText);
        }
        // firstLayout follows stock, while secondLayout and thirdLayout share the opposite value:
        // with stock only the first shows, and without stock only the other two.
        if ((dirtyFlags & 0x10a) != 0) {
            this.firstLayout.setVisibility(itemHasStockViewVISIBLE);
            this.secondLayout.setVisibility(itemHasStockViewGONE);
            this.thirdLayout.setVisibility(itemHasStockViewGONE);
        }
    }

    /**
     * Forwards clicks to onUnfavoriteClick; executeBindings attaches it while the model is
     * favorited.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private FavoriteViewModel2 value;
        /**
         * Returns null for a null model so the result can stand for "no listener"; executeBindings
         * calls it only with a non-null model.
         */
        public PrimaryClickListener bindHandler(FavoriteViewModel2 value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUnfavoriteClick(arg0); 
        }
    }
    /**
     * Counterpart used while not favorited; it forwards clicks to onFavoriteClick.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private FavoriteViewModel2 value;
        public SecondaryClickListener bindHandler(FavoriteViewModel2 value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFavoriteClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and goes through setItem; any other id returns false without
        // changing state.
        if (BR.item == variableId) {
            setItem((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
