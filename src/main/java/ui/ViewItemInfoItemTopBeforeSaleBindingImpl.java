/*
 * Binds an ItemInfoTopViewModel, and the favorite view model it exposes, to an item header. The
 * header has a payment row with its visibility and click, a middle layout and title shown or
 * hidden by membership, sale start text, and a favorite icon whose top-layout click either
 * unfavorites or favorites. Change callbacks from registered observables set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, then recomputes only the groups whose masks they
 * hit. Click listeners are cached in fields and re-pointed at the current models on each pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.FavoriteViewModel2;
import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewItemInfoItemTopBeforeSaleBindingImpl extends ItemInfoTopBeforeSaleBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // views
    private final SimpleFrameBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView00;
    @NonNull
    private final LinearLayout mboundView1;
    private final SimpleFrameBinding mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView6;
    // variables
    private ViewItemInfoItemTopBeforeSaleBindingImpl.FavoriteClickListener favoriteFlag;
    private ViewItemInfoItemTopBeforeSaleBindingImpl.DetailClickListener detailClickListener;
    private ViewItemInfoItemTopBeforeSaleBindingImpl.ItemClickListener itemClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x40 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps the pane_message id to slot 9 of the array filled by mapBindings; the private
        // constructor hands that slot to the base class.
        viewsWithIds.put(R.id.pane_message, 9);
    }

    public ViewItemInfoItemTopBeforeSaleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the root's views and the id map, and the private
        // constructor unpacks it by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private ViewItemInfoItemTopBeforeSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange;
        // slots 5, 9, 4 and 3 go to the base class's view fields.
        super(bindingComponent, root, 3
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        );
        // Slots 7 and 8 hold included layouts; each is wrapped with SimpleFrameBinding only when
        // its view was found, otherwise the field stays null.
        this.mboundView0 = bindings[7] != null ? SimpleFrameBinding.bind((View) bindings[7]) : null;
        this.mboundView00 = (LinearLayout) bindings[0];
        this.mboundView00.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = bindings[8] != null ? SimpleFrameBinding.bind((View) bindings[8]) : null;
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mTopLayout.setTag(null);
        this.mMiddleLayout.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // Queues a first full pass so every view is set from the initial state before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough for a full refresh because every update mask in executeBindings
            // (0x44, 0x54, 0x4e, 0x64) contains it.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is set, including 0x1, which no update mask in
            // executeBindings checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ItemInfoTopViewModel viewModel_) {
        // Registers the new model as local field 2 so its property changes reach bindItem; bit 0x4
        // then marks every group dirty, since it lies in each update mask.
        updateRegistration(2, viewModel_);
        this.mViewModel = viewModel_;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to a handler by the local field id the observable was registered under;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return bindFavorite((FavoriteViewModel2) object, fieldId);
            case 1 :
                return bindFavoriteCount((FavoriteViewModel2) object, fieldId);
            case 2 :
                return bindItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }
    private boolean bindFavorite(FavoriteViewModel2 object, int fieldId) {
        // Sets 0x1, which lies outside the 0x7e mask, so this bit alone leads to no view update in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean bindFavoriteCount(FavoriteViewModel2 object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.favorited) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean bindItem(ItemInfoTopViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.saleStartText) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.inStockOnly) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.detail) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfoTopViewModel viewModel = mViewModel;
        boolean viewModelFavButtonViewModelFavorited = false;
        ViewItemInfoItemTopBeforeSaleBindingImpl.ItemClickListener viewModelOnPaymentClickedListener;
        FavoriteViewModel2 viewModelFavButtonViewModel;
        Drawable viewModelFavButtonViewModelFavoritedDrawable;
        int viewModelIsMembershipVisibleViewVISIBLEViewGONE;
        int viewModelIsAllowedPaymentViewVISIBLEViewGONE;
        String viewModelDeliveryDateText;
        // 0x7e covers bits 0x2 through 0x40. When none of them is set, every value falls to its
        // default and no view is touched, because each later update mask lies within 0x7e.
        if ((dirtyFlags & 0x7eL) != 0) {
            long membershipFlags = dirtyFlags & 0x64L;
            // Payment visibility defaults to GONE and becomes VISIBLE only when a non-null model
            // returns true from isAllowedPayment.
            viewModelIsAllowedPaymentViewVISIBLEViewGONE = View.GONE;
            // Example: after setViewModel only 0x4 is set; 0x4 & 0x64 is nonzero, so
            // isMembershipVisible is read, and a false result gives GONE for the middle layout and
            // title.
            if (membershipFlags != 0) {
                boolean viewModelIsMembershipVisible;
                if (viewModel != null) {
                    viewModelIsMembershipVisible = viewModel.isMembershipVisible();
                } else {
                    viewModelIsMembershipVisible = false;
                }
                if (membershipFlags != 0) {
                    dirtyFlags |= viewModelIsMembershipVisible ? 0x100L : 0x80L;
                }
                if (!viewModelIsMembershipVisible) {
                    viewModelIsMembershipVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelIsMembershipVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                viewModelIsMembershipVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x54L) != 0 && viewModel != null) {
                viewModelDeliveryDateText = viewModel.getSaleStartText();
            } else {
                viewModelDeliveryDateText = null;
            }
            long paymentFlags = dirtyFlags & 0x44L;
            if (paymentFlags != 0) {
                boolean viewModelIsAllowedPayment;
                if (viewModel != null) {
                    viewModelIsAllowedPayment = viewModel.isAllowedPayment();
                    // One ItemClickListener is reused across passes; setItem re-points it at the
                    // current model and returns it, so the middle layout always calls the latest
                    // model.
                    ViewItemInfoItemTopBeforeSaleBindingImpl.ItemClickListener listenerCache = this.itemClickListener;
                    if (listenerCache == null) {
                        listenerCache = new ViewItemInfoItemTopBeforeSaleBindingImpl.ItemClickListener();
                        this.itemClickListener = listenerCache;
                    }
                    viewModelOnPaymentClickedListener = listenerCache.setItem(viewModel);
                } else {
                    viewModelIsAllowedPayment = false;
                    viewModelOnPaymentClickedListener = null;
                }
                if (paymentFlags != 0) {
                    dirtyFlags |= viewModelIsAllowedPayment ? 0x1000L : 0x800L;
                }
                if (viewModelIsAllowedPayment) {
                    viewModelIsAllowedPaymentViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                viewModelIsAllowedPaymentViewVISIBLEViewGONE = 0;
                viewModelOnPaymentClickedListener = null;
            }
            long favoriteFlags = dirtyFlags & 0x4eL;
            if (favoriteFlags != 0) {
                if (viewModel != null) {
                    viewModelFavButtonViewModel = viewModel.getFavButtonViewModel();
                } else {
                    viewModelFavButtonViewModel = null;
                }
                // Points local field 1 at the item's current favorite view model, so its all and
                // favorited changes reach bindFavoriteCount. A null favorite view model reads
                // as not favorited.
                updateRegistration(1, viewModelFavButtonViewModel);
                if (viewModelFavButtonViewModel != null) {
                    viewModelFavButtonViewModelFavorited = viewModelFavButtonViewModel.getFavorited();
                }
                if (favoriteFlags != 0) {
                    // Marks which click path applies. Favorited adds 0x4400, whose 0x4000 bit
                    // selects the unfavorite listener; not favorited adds 0x2200, whose 0x2000 bit
                    // selects the listener calling onFavoriteClick. Only one of these is added per
                    // pass.
                    dirtyFlags |= viewModelFavButtonViewModelFavorited ? 0x4400L : 0x2200L;
                }
                // The icon follows the same flag, ic_item_fav_on when favorited and
                // ic_item_fav_off otherwise, loaded through the image view's context.
                viewModelFavButtonViewModelFavoritedDrawable = AppCompatResources.getDrawable(mboundView6.getContext(),
                        viewModelFavButtonViewModelFavorited ? R.drawable.ic_item_fav_on : R.drawable.ic_item_fav_off);
            } else {
                viewModelFavButtonViewModel = null;
                viewModelFavButtonViewModelFavoritedDrawable = null;
            }
        } else {
            viewModelIsAllowedPaymentViewVISIBLEViewGONE = 0;
            viewModelIsMembershipVisibleViewVISIBLEViewGONE = 0;
            viewModelFavButtonViewModel = null;
            viewModelFavButtonViewModelFavoritedDrawable = null;
            viewModelOnPaymentClickedListener = null;
            viewModelDeliveryDateText = null;
        }
        ViewItemInfoItemTopBeforeSaleBindingImpl.FavoriteClickListener viewModelFavButtonViewModelOnUnfavoriteClickListener;
        // Both listener branches also need a non-null favorite view model; with none, both stay
        // null and the top layout's click is cleared.
        if ((dirtyFlags & 0x4000L) != 0 && viewModelFavButtonViewModel != null) {
            ViewItemInfoItemTopBeforeSaleBindingImpl.FavoriteClickListener listenerCache = this.favoriteFlag;
            if (listenerCache == null) {
                listenerCache = new ViewItemInfoItemTopBeforeSaleBindingImpl.FavoriteClickListener();
                this.favoriteFlag = listenerCache;
            }
            viewModelFavButtonViewModelOnUnfavoriteClickListener = listenerCache.setFavorite(viewModelFavButtonViewModel);
        } else {
            viewModelFavButtonViewModelOnUnfavoriteClickListener = null;
        }
        View.OnClickListener viewModelFavButtonViewModelOnClickListener;
        if ((dirtyFlags & 0x2000L) != 0 && viewModelFavButtonViewModel != null) {
            ViewItemInfoItemTopBeforeSaleBindingImpl.DetailClickListener listenerCache = this.detailClickListener;
            if (listenerCache == null) {
                listenerCache = new ViewItemInfoItemTopBeforeSaleBindingImpl.DetailClickListener();
                this.detailClickListener = listenerCache;
            }
            viewModelFavButtonViewModelOnClickListener = listenerCache.setDetail(viewModelFavButtonViewModel);
        } else {
            viewModelFavButtonViewModelOnClickListener = null;
        }
        long favoriteButtonFlags = 0x4eL & dirtyFlags;
        // Example: favorited true gives 0x4000, so the unfavorite listener is built and copied
        // over the other local. Favorited false keeps the listener chosen by 0x2000.
        if (favoriteButtonFlags != 0) {
            // a favorited item's button removes it from the favorites
            if (viewModelFavButtonViewModelFavorited) {
                viewModelFavButtonViewModelOnClickListener = viewModelFavButtonViewModelOnUnfavoriteClickListener;
            }
        } else {
            viewModelFavButtonViewModelOnClickListener = null;
        }
        // The payment row's visibility and the middle layout's payment click are set together
        // under the 0x44 mask.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView1.setVisibility(viewModelIsAllowedPaymentViewVISIBLEViewGONE);
            // mMiddleLayout takes its click listener from the payment state here, but its visibility
            // from the membership state below.
            this.mMiddleLayout.setOnClickListener(viewModelOnPaymentClickedListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Runs for bits 0x4, 0x10 or 0x40; with a null model the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDeliveryDateText);
        }
        if (favoriteButtonFlags != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelFavButtonViewModelFavoritedDrawable);
            this.mTopLayout.setOnClickListener(viewModelFavButtonViewModelOnClickListener);
        }
        // Membership visibility is applied to both views under one mask, so they always show or
        // hide together.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mMiddleLayout.setVisibility(viewModelIsMembershipVisibleViewVISIBLEViewGONE);
            this.mTitleText.setVisibility(viewModelIsMembershipVisibleViewVISIBLEViewGONE);
        }
    }

    public static class ItemClickListener implements View.OnClickListener {
        private ItemInfoTopViewModel item;
        @Override
        public void onClick(View arg0) {
            // Dereferences without a check because setItem returns null for a null model, so a
            // listener holding no model is never attached.
            this.item.onPaymentClicked(arg0);
        }

        public ViewItemInfoItemTopBeforeSaleBindingImpl.ItemClickListener setItem(ItemInfoTopViewModel item1) {
            this.item = item1;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the click.
            return item1 == null ? null : this;
        }
    }

    public static class FavoriteClickListener implements View.OnClickListener {
        private FavoriteViewModel2 viewModel;
        @Override
        public void onClick(View arg0) {
            // Bound to the top layout only when the favorite view model reports favorited.
            this.viewModel.onUnfavoriteClick(arg0);
        }

        public ViewItemInfoItemTopBeforeSaleBindingImpl.FavoriteClickListener setFavorite(FavoriteViewModel2 favorite1) {
            this.viewModel = favorite1;
            return favorite1 == null ? null : this;
        }
    }
    public static class DetailClickListener implements View.OnClickListener {
        private FavoriteViewModel2 viewModel;
        @Override
        public void onClick(View arg0) {
            // Forwards to onFavoriteClick; bound when the favorite view model is not favorited.
            this.viewModel.onFavoriteClick(arg0);
        }

        public ViewItemInfoItemTopBeforeSaleBindingImpl.DetailClickListener setDetail(FavoriteViewModel2 detail1) {
            this.viewModel = detail1;
            return detail1 == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
