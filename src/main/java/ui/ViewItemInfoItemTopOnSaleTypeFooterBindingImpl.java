/*
 * Binds an item-info footer row to the ItemInfoTopViewModel in the superclass field viewModel and
 * to the FavoriteViewModel2 that it exposes. onFieldChange records observable changes as bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and recomputes
 * only the views whose masks overlap them. The favorite state picks both the heart drawable and
 * which cached listener the center panel gets. Stock decides whether the left or center panel
 * shows, and the delivery date and sales period text drive the cart layout and the price text. The
 * included toolbar binding is invalidated, checked and executed together with this one.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import binding.BR;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.FavoriteViewModel2;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopOnSaleTypeFooterBindingImpl extends ButtonPanelBinding2 {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        // view_fav_button is included inside slot 1 of the 11-slot view array, and its binding
        // lands in slot 8.
        sIncludes.setIncludes(1, new String[]{"view_fav_button"}, new int[]{8}, new int[]{R.layout.view_fav_button});
        // These views are located by id: root_fav_cart fills slot 9 and btn_add_cart fills slot
        // 10, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_fav_cart, 9);
        sViewsWithIds.put(R.id.btn_add_cart, 10);
    }

    @NonNull
    private final ImageView mFavImage;
    @NonNull
    private final LinearLayout mCartLayout;
    @NonNull
    private final TextView mPriceText;
    /**
     * Null when slot 6 holds no view, because bind is only called for a non-null entry; the same
     * holds for slot 7 below.
     */
    private final SimpleFrameBinding mFavButtonBinding;
    private final SimpleFrameBinding mCartButtonBinding;

    /**
     * Created on first need in executeBindings and then reused, rebound to the current
     * FavoriteViewModel2 on each pass that takes the favorited branch.
     */
    private FavoriteClickListener mItemPresenter;
    private CartClickListener mCartListener;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public ViewItemInfoItemTopOnSaleTypeFooterBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-slot array using sIncludes
        // and sViewsWithIds; the private constructor then casts each slot to its view type.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewItemInfoItemTopOnSaleTypeFooterBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching cases 0, 1 and 2 in onFieldChange;
        // slots 10, 8, 1, 2 and 9 go to the superclass's view fields.
        super(DataBindingComponent, root, 3
                , (Button) bindings[10]
                , (ImageTextPairBinding) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
        );
        // Marks the toolbar include as a child binding; hasPendingBindings, invalidateAll and
        // executeBindings each also reach into it.
        setContainedBinding(this.toolbarInclude);
        this.mFavButtonBinding = bindings[6] != null ? SimpleFrameBinding.bind((View) bindings[6]) : null;
        this.mRootLayout = (LinearLayout) bindings[0];
        // Each view taken from the slot array has its tag cleared; the root gets its own marker
        // from setRootTag below.
        this.mRootLayout.setTag(null);
        this.mFavImage = (ImageView) bindings[3];
        this.mFavImage.setTag(null);
        this.mCartLayout = (LinearLayout) bindings[4];
        this.mCartLayout.setTag(null);
        this.mCartButtonBinding = bindings[7] != null ? SimpleFrameBinding.bind((View) bindings[7]) : null;
        this.mPriceText = (TextView) bindings[5];
        this.mPriceText.setTag(null);
        this.leftPanel.setTag(null);
        this.centerPanel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view; until then mDirtyFlags is
        // -1, which hasPendingBindings also reads as pending.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading inside the lock keeps this check consistent with onFieldChange writers on
            // other threads; pending work in the include also makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every change mask in executeBindings (0xfe, 0x94, 0x8e, 0xc4, 0xa4,
            // 0x86), so it forces a full recompute; it replaces the flags because it already
            // covers the finer bits.
            mDirtyFlags = 0x80L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the included fav button
        // binding, 1 is the FavoriteViewModel2 and 2 is the ItemInfoTopViewModel. Returning true
        // asks for a rebind, and any other slot or property returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFavButton((ImageTextPairBinding) object, fieldId);
            case 1:
                return onChangeViewModel((FavoriteViewModel2) object, fieldId);
            case 2:
                return onChangeItem((ItemInfoTopViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFavButton(ImageTextPairBinding FavButton, int fieldId) {
        // 0x1 lies outside the 0xfe mask in executeBindings, so a change here skips all local
        // recomputation and only the include is executed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(FavoriteViewModel2 ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.favorited) {
            // favorited alone sets 0x8, which only mask 0x8e contains; flags of 0x8 refresh the
            // heart drawable and the center panel listener and leave stock, price and cart views
            // as they are.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(ItemInfoTopViewModel ItemInfoTopViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.hasStock) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.favButtonViewModel) {
            // A replaced fav button view model shares bit 0x2 with a whole-object change of the
            // old one, so both re-read getFavButtonViewModel, move the slot 1 registration and
            // reach the toolbar include through mask 0x86.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.hasDeliveryDate) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.salesPeriodText) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a change arriving mid-pass sets fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemViewModelGetLeftPanelVisibility = 0;
        int ItemViewModelGetCenterPanelVisibility = 0;
        int ItemViewModelGetRightPanelVisibility = 0;
        boolean ViewModelFavButtonIsFavorite = false;
        java.lang.String ItemViewModelGetCopyText = null;
        Drawable mFavImageDrawable = null;
        FavoriteViewModel2 ViewModelFavButton = null;
        // Read once so the whole pass uses one object; when it is null, the left panel ends GONE,
        // the center panel VISIBLE, the cart layout GONE, the heart off with no click listener,
        // and the price text null.
        ItemInfoTopViewModel ItemInfoTopViewModel = viewModel;
        boolean ItemViewModelHasStock = false;
        boolean ItemViewModelHasDeliveryDate = false;

        // Branch bits 0x100 and above are OR'd only into this local copy, never back into
        // mDirtyFlags.
        if ((dirtyFlags & 0xfeL) != 0) {

            if ((dirtyFlags & 0x94L) != 0) {
                if (ItemInfoTopViewModel != null) {
                    ItemViewModelHasStock = ItemInfoTopViewModel.hasStock();
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (ItemViewModelHasStock) {
                        dirtyFlags |= 0x8800L;
                    } else {
                        dirtyFlags |= 0x4400L;
                    }
                }

                // Exactly one of the two panels is visible: with stock the left panel shows and
                // the center panel is gone, and without stock it is the reverse.
                ItemViewModelGetLeftPanelVisibility = (ItemViewModelHasStock) ? (View.VISIBLE) : (View.GONE);
                ItemViewModelGetCenterPanelVisibility = (ItemViewModelHasStock) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x8eL) != 0) {

                if (ItemInfoTopViewModel != null) {
                    ViewModelFavButton = ItemInfoTopViewModel.getFavButtonViewModel();
                }
                // Slot 1 now watches the current fav button view model so its favorited changes
                // reach onChangeViewModel; passing null removes the previous registration.
                updateRegistration(1, ViewModelFavButton);
                if (ViewModelFavButton != null) {
                    ViewModelFavButtonIsFavorite = ViewModelFavButton.getFavorited();
                }
                if ((dirtyFlags & 0x8eL) != 0) {
                    if (ViewModelFavButtonIsFavorite) {
                        // 0x20000 marks the favorited branch and 0x10000 the other, and these two
                        // bits decide below which listener is prepared.
                        dirtyFlags |= 0x22000L;
                    } else {
                        dirtyFlags |= 0x11000L;
                    }
                }

                // The drawable is loaded with the image view's own context on each pass that hits
                // mask 0x8e.
                mFavImageDrawable = ViewModelFavButtonIsFavorite ? AppCompatResources.getDrawable(this.mFavImage.getContext(), R.drawable.ic_item_fav_on) : AppCompatResources.getDrawable(this.mFavImage.getContext(), R.drawable.ic_item_fav_off);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (ItemInfoTopViewModel != null) {
                    ItemViewModelGetCopyText = ItemInfoTopViewModel.getSalesPeriodText();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (ItemInfoTopViewModel != null) {
                    ItemViewModelHasDeliveryDate = ItemInfoTopViewModel.hasDeliveryDate();
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (ItemViewModelHasDeliveryDate) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The cart layout shows only when a delivery date exists; otherwise it is GONE and
                // takes no space.
                ItemViewModelGetRightPanelVisibility = (ItemViewModelHasDeliveryDate) ? (View.VISIBLE) : (View.GONE);
            }
        }

        FavoriteClickListener ViewModelFavButtonFavoriteListener = null;
        // Only the listener for the taken branch is prepared. A null fav button view model leaves
        // both listeners null, so the center panel loses its click handler.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (ViewModelFavButton != null) {
                ViewModelFavButtonFavoriteListener = (mItemPresenter == null) ?
                        (mItemPresenter = new FavoriteClickListener()) : mItemPresenter;
                ViewModelFavButtonFavoriteListener = ViewModelFavButtonFavoriteListener.setViewModel(ViewModelFavButton);
            }
        }

        CartClickListener ViewModelFavButtonCartListener = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            if (ViewModelFavButton != null) {
                ViewModelFavButtonCartListener = (mCartListener == null) ?
                        (mCartListener = new CartClickListener()) : mCartListener;
                ViewModelFavButtonCartListener = ViewModelFavButtonCartListener.setViewModel(ViewModelFavButton);
            }
        }

        // a favorited item gets the unfavorite handler, any other the favorite handler
        android.view.View.OnClickListener centerPanelClickListener = null;
        if ((dirtyFlags & 0x8eL) != 0) {
            if (ViewModelFavButtonIsFavorite) {
                centerPanelClickListener = ViewModelFavButtonFavoriteListener;
            } else {
                centerPanelClickListener = ViewModelFavButtonCartListener;
            }
        }

        if ((dirtyFlags & 0x86L) != 0) {
            // Under mask 0x86 (full rebind, item change or fav view model change), the include
            // receives the same FavoriteViewModel2; a favorited-only change does not reach this.
            this.toolbarInclude.setViewModel(ViewModelFavButton);
        }
        if ((dirtyFlags & 0x8eL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mFavImage, mFavImageDrawable);
            this.centerPanel.setOnClickListener(centerPanelClickListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mCartLayout.setVisibility(ItemViewModelGetRightPanelVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mPriceText, ItemViewModelGetCopyText);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.leftPanel.setVisibility(ItemViewModelGetLeftPanelVisibility);
            this.centerPanel.setVisibility(ItemViewModelGetCenterPanelVisibility);
        }
        // The include's own pending bindings run at the end of every pass, including one triggered
        // only by 0x1.
        executeBindingsOn(this.toolbarInclude);
    }

    /**
     * Forwards clicks to onUnfavoriteClick of the bound model; executeBindings picks it while the
     * model is favorited.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener {
        private FavoriteViewModel2 viewModel;

        /**
         * Returns null for a null model, so the result can stand directly for "no listener".
         */
        public FavoriteClickListener setViewModel(FavoriteViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onUnfavoriteClick(arg0);
        }
    }

    /**
     * Counterpart used while not favorited; it forwards clicks to onFavoriteClick.
     */
    public static class CartClickListener implements android.view.View.OnClickListener {
        private FavoriteViewModel2 viewModel;

        public CartClickListener setViewModel(FavoriteViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onFavoriteClick(arg0);
        }
    }

    /**
     * No variable id is accepted here; every call reports the id as not set and changes no state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
