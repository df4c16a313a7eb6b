/*
 * Binds an ItemInfoTopViewModel and its nested FavoriteViewModel2 to an item footer. The footer
 * has a favorite icon with a click action, a message text, a delivery-date layout and a visibility
 * setting on the root layout. Slot 0 is handled as the favorite model and slot 1 as the item
 * model. Notifications and invalidateAll set bits in mDirtyFlags. executeBindings takes and clears
 * the mask, rereads only the properties those bits cover and writes the matching views. Two
 * listener classes hold the click action; each is created on first need and repointed at the
 * current favorite model when its bit is set.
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

import in.thebase.base.R;
import binding.BR;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.FavoriteViewModel2;
import androidx.appcompat.content.res.AppCompatResources;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopAfterSaleTypeFooterBindingImpl extends ItemInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final ImageView favoriteIcon;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final LinearLayout priceLayout;
    // listeners
    private ShareClickListener viewModelFavoriteClickAndroidViewViewOnClickListener;
    /**
     * Listener used while the item is favorited; a tap calls onUnfavoriteClick. It is created on
     * first need and reused.
     */
    private FavoriteClickListener viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener;

    // fields
    private final IncludeBinding mIncludeLeft;
    private final IncludeBinding mIncludeRight;
    // state fields
    private long mDirtyFlags = -1L;

    public ViewItemInfoItemTopAfterSaleTypeFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the container, 1 is the root layout given to the superclass, 2
        // to 5 are the action layout, icon, price layout and message text, and 6 and 7 are roots
        // of included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopAfterSaleTypeFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                ,(LinearLayout) bindings[1]
        );
        // An included layout missing from the inflated tree leaves its binding null.
        this.mIncludeLeft = bindings[6] != null ? IncludeBinding.bind((View) bindings[6]) : null;
        this.actionLayout = (LinearLayout) bindings[2];
        this.actionLayout.setTag(null);
        this.favoriteIcon = (ImageView) bindings[3];
        this.favoriteIcon.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[4];
        this.priceLayout.setTag(null);
        this.mIncludeRight = bindings[7] != null ? IncludeBinding.bind((View) bindings[7]) : null;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask that executeBindings tests (0x4a, 0x47, 0x62, 0x52), so a full
            // invalidation recomputes all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Bits: 0x2 for the whole item, 0x8 for hasStock, 0x10 for hasDeliveryDate and 0x20 for
     * salesPeriodText. A favButtonViewModel change sets 0x1, the same bit as a whole favorite
     * change, so it goes through the favorite path.
     */
    private boolean onChangeItem(ItemInfoTopViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasStock) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.favButtonViewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasDeliveryDate) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.salesPeriodText) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 marks a whole favorite change and 0x4 marks favorited. Both fall in the 0x47 mask that
     * drives the icon and click action.
     */
    private boolean onChangeFavorite(FavoriteViewModel2 Favorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.favorited) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the favorite model registered in executeBindings, and slot 1 is handled as the
        // item model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFavorite((FavoriteViewModel2) object, fieldId);
            case 1 :
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int ViewModelStockVisibleVISIBLEViewModelStockVisibleGONE = 0;
        boolean viewModelFavoriteIsFavorited = false;
        String safetyItemViewModelCopyText = null;
        Drawable viewModelFavoriteIsFavoritedViewAndroidDrawableDrawableIcItemFavOnViewAndroidDrawableDrawableIcItemFavOff = null;
        FavoriteViewModel2 viewModelFavorite = null;
        boolean viewModelHasStock = false;
        boolean viewModelHasDeliveryDate = false;
        int ViewModelHasDeliveryDateVISIBLEViewModelHasDeliveryDateGONE = 0;
        FavoriteClickListener viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener1 = null;
        View.OnClickListener viewModelFavoriteClick = null;
        View.OnClickListener viewModelFavoriteClickAndroidViewViewOnClickListener1 = null;
        ItemInfoTopViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x4a is 0x40|0x8|0x2. The root layout is GONE while the item has stock and
                // VISIBLE otherwise, so a null item leaves it visible.
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasStock
                        viewModelHasStock = viewModel.hasStock();
                    }
                    if(viewModelHasStock) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                    // read viewModel.hasStock ? View.GONE : View.VISIBLE
                    ViewModelStockVisibleVISIBLEViewModelStockVisibleGONE = ((viewModelHasStock) ? (View.GONE) : (View.VISIBLE));
                }

                // 0x47 is 0x40|0x4|0x2|0x1, so any change to the item, its favorite model or the
                // favorited flag re-evaluates the icon and click action.
                if ((dirtyFlags & 0x47L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.favorite
                            viewModelFavorite = viewModel.getFavButtonViewModel();
                        }
                        // Re-registers slot 0 on the favorite model just read, so that its
                        // favorited notifications reach onChangeFavorite. When the item or its
                        // favorite model is null, the slot is left unobserved.
                        updateRegistration(0, viewModelFavorite);

                        if (viewModelFavorite != null) {
                            // read viewModel.favorite.isFavorited()
                            viewModelFavoriteIsFavorited = viewModelFavorite.getFavorited();
                        }
                        // The 0x4000 and 0x2000 bits added here pick which listener is prepared
                        // below: 0x4000 for a favorited item, 0x2000 otherwise.
                        if(viewModelFavoriteIsFavorited) {
                                dirtyFlags |= 0x4100L;
                        }
                        else {
                                dirtyFlags |= 0x2080L;
                        }

                        // A null favorite model reads as not favorited and gets the off icon.
                        if (viewModelFavoriteIsFavorited) {
                            viewModelFavoriteIsFavoritedViewAndroidDrawableDrawableIcItemFavOnViewAndroidDrawableDrawableIcItemFavOff = AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_item_fav_on);
                        } else {
                            viewModelFavoriteIsFavoritedViewAndroidDrawableDrawableIcItemFavOnViewAndroidDrawableDrawableIcItemFavOff = AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_item_fav_off);
                        }
                }

                // 0x62 is 0x40|0x20|0x2, so the message text follows salesPeriodText.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyText
                        safetyItemViewModelCopyText = viewModel.getSalesPeriodText();
                    }
                }

                // 0x52 is 0x40|0x10|0x2. The price layout is VISIBLE only while there is a
                // delivery date.
                if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasDeliveryDate
                        viewModelHasDeliveryDate = viewModel.hasDeliveryDate();
                    }
                    if(viewModelHasDeliveryDate) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                    // read viewModel.hasDeliveryDate ? View.VISIBLE : View.GONE
                    ViewModelHasDeliveryDateVISIBLEViewModelHasDeliveryDateGONE = ((viewModelHasDeliveryDate) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Example: with favorited true, 0x4100 was added, so this branch reuses or creates the
        // FavoriteClickListener and points it at the favorite model, while the 0x2000 branch below
        // is skipped. With a null favorite model neither listener is prepared, and the action
        // layout gets a null listener.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModelFavorite != null) {
                // read viewModel.favorite::onUnfavoriteClick
                viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener1 = ((viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener == null) ? (viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener = new FavoriteClickListener()) : viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener).setFavorite(viewModelFavorite);
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModelFavorite != null) {
                // read viewModel.favorite::onFavoriteClick
                viewModelFavoriteClickAndroidViewViewOnClickListener1 = ((viewModelFavoriteClickAndroidViewViewOnClickListener == null) ? (viewModelFavoriteClickAndroidViewViewOnClickListener = new ShareClickListener()) : viewModelFavoriteClickAndroidViewViewOnClickListener).setShare(viewModelFavorite);
            }
        }
        // Picks the listener that matches the current state: a tap calls onUnfavoriteClick when
        // favorited and onFavoriteClick otherwise.
        if((dirtyFlags & 0x47L) != 0) {
                if(viewModelFavoriteIsFavorited) {
                        viewModelFavoriteClick = viewModelFavoriteUnfavoriteClickAndroidViewViewOnClickListener1;
                }
                else {
                        viewModelFavoriteClick = viewModelFavoriteClickAndroidViewViewOnClickListener1;
                }
        }
        // Views are written only after all values are computed, each under the same mask that
        // guarded its read.
        if ((dirtyFlags & 0x52L) != 0) {
            this.priceLayout.setVisibility(ViewModelHasDeliveryDateVISIBLEViewModelHasDeliveryDateGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, safetyItemViewModelCopyText);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.rootLayout.setVisibility(ViewModelStockVisibleVISIBLEViewModelStockVisibleGONE);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            this.actionLayout.setOnClickListener(viewModelFavoriteClick);
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, viewModelFavoriteIsFavoritedViewAndroidDrawableDrawableIcItemFavOnViewAndroidDrawableDrawableIcItemFavOff);
        }
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * The favorite model whose onFavoriteClick runs on a tap.
         */
        private FavoriteViewModel2 value;
        /**
         * Returns null when given null, so the result can go straight to setOnClickListener and
         * leave the view without a listener.
         */
        public ShareClickListener setShare(FavoriteViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onFavoriteClick(arg0);
        }
    }
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        private FavoriteViewModel2 value;
        /**
         * Same pattern as setShare: a null model yields a null listener, otherwise this instance
         * is returned with its target updated.
         */
        public FavoriteClickListener setFavorite(FavoriteViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onUnfavoriteClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted here, so every call returns false.
        return false;
    }
}
