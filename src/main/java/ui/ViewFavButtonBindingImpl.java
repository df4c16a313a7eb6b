/*
 * Binds a FavoriteViewModel2 to a RelativeLayout holding an icon and two text views, showing
 * favorite state, a rounded count and pending-update visibility. Setting the view model registers
 * it for property changes, and onItemChanged turns each changed property into a bit in dirtyFlags.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. invalidateAll sets the bit that makes every view refresh. Two reusable
 * click listener classes forward root layout clicks to the view model's favorite or unfavorite
 * handler, picked by the favorited state.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.FavoriteViewModel2;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewFavButtonBindingImpl extends ImageTextPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created on first need and kept, so each rebind only points the same instance at the current
     * view model.
     */
    private FavoriteClickListener favoriteListener;
    private DetailClickListener detailListener;
    /**
     * Each bit marks one input as stale. Starting at -1 sets all bits, so hasPendingBindings is
     * true until the constructor's invalidateAll narrows this to 0x10.
     */
    private long dirtyFlags = -1L;
    public ViewFavButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: index 0 is the root RelativeLayout, 1 the icon and 2 and 3
        // the two text views, as the private constructor casts them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ViewFavButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // With no view model yet, the first pass still runs every block with defaults: favorited
        // false gives the red colors and the off drawables, no pending update gives INVISIBLE, the
        // text is null and the click listener is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed; executeBindings resets the field to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x10 alone already matches every mask tested in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((FavoriteViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(FavoriteViewModel2 Item, int fieldId) {
        // A whole-object change sets 0x1, which is in every mask, so every view refreshes.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.favorited) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pendingUpdate) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.favCount) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false and mark nothing, so they cause no rebind.
        return false;
    }

    @Override
    public void setViewModel(FavoriteViewModel2 Item) {
        // Swaps the object watched in slot 0, so change events from a previous view model stop
        // reaching onItemChanged.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoriteViewModel2 viewModel = this.viewModel;
        boolean viewModelIsFavorited = false;
        java.lang.String viewModelRoundedFavCount = null;
        int viewModelHasPendingUpdateViewVISIBLEViewINVISIBLE = 0;
        Drawable viewModelIsFavoritedIconDrawable = null;
        Drawable viewModelIsFavoritedRootLayoutBackground = null;
        int primaryTextTextColor = 0;
        int secondaryTextTextColor = 0;

        // Masks combine the shared bits 0x10 and 0x1 with one property bit: 0x19 for favCount,
        // 0x15 for pendingUpdate and 0x13 for favorited. If only favCount changed (0x8), only the
        // primary text is reset below.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelRoundedFavCount = viewModel.getRoundedFavCount();
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                    boolean viewModelHasPendingUpdate = false;

                    if (viewModel != null) {
                        viewModelHasPendingUpdate = viewModel.getHasPendingUpdate();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelHasPendingUpdate) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    viewModelHasPendingUpdateViewVISIBLEViewINVISIBLE = viewModelHasPendingUpdate ? View.VISIBLE : View.INVISIBLE;
            }
            if((dirtyFlags & 0x13L) != 0) {


                    if (viewModel != null) {
                        viewModelIsFavorited = viewModel.getFavorited();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelIsFavorited) {
                            // 0x14540 contains 0x40 and 0xa2a0 contains 0x20, so the favorited
                            // value decides which click listener the next two blocks build.
                            dirtyFlags |= 0x14540L;
                    }
                    else {
                            dirtyFlags |= 0xa2a0L;
                    }
                }

                    secondaryTextTextColor = viewModelIsFavorited ? androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, R.color.app_theme) : androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, R.color.base_red);
                    viewModelIsFavoritedIconDrawable = AppCompatResources.getDrawable(iconImage.getContext(), viewModelIsFavorited ? R.drawable.ic_fav_on : R.drawable.ic_item_fav_off);
                    primaryTextTextColor = viewModelIsFavorited ? androidx.databinding.ViewDataBinding.getColorFromResource(primaryText, R.color.app_theme) : androidx.databinding.ViewDataBinding.getColorFromResource(primaryText, R.color.base_red);
                    viewModelIsFavoritedRootLayoutBackground = AppCompatResources.getDrawable(rootLayout.getContext(), viewModelIsFavorited ? R.drawable.item_info_fav_back_on : R.drawable.item_info_fav_back_off);
            }
        }

        View.OnClickListener rootLayoutOnClickListener;
        // With a null view model no listener is made, so the root layout gets a null listener and
        // clicks do nothing.
        if ((dirtyFlags & 0x20L) != 0 && viewModel != null) {
            rootLayoutOnClickListener = (((favoriteListener == null) ? (favoriteListener = new FavoriteClickListener()) : favoriteListener).bindTo(viewModel));
        }
        else {
            rootLayoutOnClickListener = null;
        }
        DetailClickListener viewModelOnUnfavoriteClick;
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            viewModelOnUnfavoriteClick = (((detailListener == null) ? (detailListener = new DetailClickListener()) : detailListener).bindTo(viewModel));
        }
        else {
            viewModelOnUnfavoriteClick = null;
        }
        // When not favorited, the favorite listener built under 0x20 is kept.
        if ((dirtyFlags & 0x13L) != 0) {
            // favorited items unfavorite on click, the others favorite
            if (viewModelIsFavorited) {
                rootLayoutOnClickListener = viewModelOnUnfavoriteClick;
            }
        }
        else {
            rootLayoutOnClickListener = null;
        }

        // Icon, background, click listener and both text colors all depend on favorited, so they
        // are applied together.
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIsFavoritedIconDrawable);
            ViewBindingAdapter.setBackground(this.rootLayout, viewModelIsFavoritedRootLayoutBackground);
            this.rootLayout.setOnClickListener(rootLayoutOnClickListener);
            this.primaryText.setTextColor(primaryTextTextColor);
            this.secondaryText.setTextColor(secondaryTextTextColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // INVISIBLE hides the whole layout while keeping its space, so the surrounding layout
            // does not shift when an update starts or ends.
            this.rootLayout.setVisibility(viewModelHasPendingUpdateViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, viewModelRoundedFavCount);
        }
    }
    /**
     * bindTo returns null for a null model, so the caller sets no listener at all. onClick relies
     * on bindTo having been given a non-null model.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        private FavoriteViewModel2 viewModel;
        public FavoriteClickListener bindTo(FavoriteViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onFavoriteClick(arg0);
        }
    }
    /**
     * Same pattern as FavoriteClickListener but calls onUnfavoriteClick; executeBindings uses it
     * for items already favorited.
     */
    public static class DetailClickListener implements android.view.View.OnClickListener{
        private FavoriteViewModel2 viewModel;
        public DetailClickListener bindTo(FavoriteViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onUnfavoriteClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Returning false for any other id tells the caller
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((FavoriteViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
