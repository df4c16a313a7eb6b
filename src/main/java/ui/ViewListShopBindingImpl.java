/*
 * Binds a ListShopViewModel to a shop card: a title, a shop image, four item images, an overlay
 * shown only when ads are enabled, and included follow-button and ads layouts. Each observable the
 * model returns is registered under local field id 0–6, and the model itself under 7. A
 * notification from one of them sets its own dirtyFlags bit; setViewModel sets 0x80 and
 * invalidateAll sets 0x100. executeBindings tests each view group against its own bit plus 0x180,
 * so one observable change refreshes only its views, while a new model or full invalidation
 * refreshes everything.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.ListShopViewModel;
import app.couponlist.ShopFollowViewModel;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewListShopBindingImpl extends FourImageBinding  {

    @NonNull
    private final CardView card;
    @NonNull
    private final LinearLayout container;
    /**
     * The follow-button include in slot 10. executeBindings hands it the model's follow handler.
     */
    private final TypedBinding followButtonBinding;
    @NonNull
    private final ImageView image;
    @NonNull
    private final FrameLayout overlay;
    /**
     * The ads include in slot 9. It is never given a variable here; it is only invalidated, polled
     * and executed together with this binding.
     */
    private final ImageOnlyBinding adsBinding;
    @NonNull
    private final TextView title;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Eleven slots match the 11 views mapBindings collects. The view at index 5 (container)
        // hosts view_follow_button_mini, whose binding lands in slot 10. The view at index 7
        // (overlay) hosts view_ads, which lands in slot 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(5,
                new String[]{"view_follow_button_mini"},
                new int[]{10},
                new int[]{R.layout.view_follow_button_mini});
        INCLUDES.setIncludes(7,
                new String[]{"view_ads"}, new int[]{9},
                new int[]{R.layout.view_ads});
    }

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    /**
     * Cached so the same listener instance is re-pointed at each new model rather than allocated
     * on every bind.
     */
    private ShopClickListener clickListener;

    public ViewListShopBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so this returns true even when this
        // binding's own flags are clear.
        if (adsBinding.hasPendingBindings()) {
            return true;
        }
        if (followButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR'ing replaces any pending bits. That is enough because every
            // mask in executeBindings contains 0x100.
            this.dirtyFlags = 256L;
        }
        // Both includes are invalidated too, so a full refresh reaches their views as well.
        adsBinding.invalidateAll();
        followButtonBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids used with updateRegistration. For example, id 1 is
        // the field from getFourthItemImage and sets bit 0x2, and id 6 is the field from
        // getFirstItemImage and sets 0x40. Returning true asks the framework for a rebind; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 : {
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 1 : {
                return onThumbnailChanged((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            }
            case 2 : {
                return onFollowChanged((ShopFollowViewModel) object, fieldId);
            }
            case 3 : {
                return onBannerChanged((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            }
            case 4 : {
                return onIconChanged((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            }
            case 5 : {
                return onCoverChanged((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            }
            case 6 : {
                return onLogoChanged((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            }
            case 7: {
                return onShopChanged((ListShopViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLogoChanged(androidx.databinding.ObservableField<ImageUrlData> ImgLogo, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; a notification for a specific
        // property id returns false and causes no rebind. The handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onCoverChanged(androidx.databinding.ObservableField<ImageUrlData> ImgCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onThumbnailChanged(androidx.databinding.ObservableField<ImageUrlData> thumbnail, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The registered object is the follow handler. Its BR._all notification sets 0x4, which
     * re-runs the follow group and passes the handler to the include again.
     */
    private boolean onFollowChanged(ShopFollowViewModel button, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerChanged(androidx.databinding.ObservableField<ImageUrlData> banner, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableField<ImageUrlData> icon, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShopChanged(ListShopViewModel shop, int fieldId) {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ListShopViewModel viewModel) {
        // Registering under id 7 routes the new model's notifications to onShopChanged and
        // replaces the listener on any previous model.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
        // 0x80 is part of every group mask, so a new model refreshes every bound view.
        this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so notifications arriving mid-pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String shopTitle = null;
        ImageUrlData ImageIcon = null;
        int visibleValue = 0;
        androidx.databinding.ObservableField<ImageUrlData> field = null;
        ImageUrlData secondImageData = null;
        ImageUrlData fourthImageData = null;
        ObservableBoolean visible = null;
        boolean isVisible = false;
        ImageUrlData firstImageData = null;
        ImageUrlData thirdImageData = null;
        ShopFollowViewModel followButtonViewModel = null;
        ShopClickListener clickListener = null;
        ListShopViewModel viewModel = this.viewModel;
        // 511 covers bits 0x1 through 0x100, so the lookups below run only when something is
        // dirty.
        if ((dirtyFlags & 511) != 0) {

            // 384 is 0x80|0x100: the title and click listener depend only on the model itself, not
            // on any observable.
            if ((dirtyFlags & 384) != 0) {
                if(viewModel != null) {
                    if (this.clickListener == null) {
                        clickListener = new ShopClickListener();
                        this.clickListener = clickListener;
                    }
                    clickListener = this.clickListener
                            .withShop(viewModel);
                }

                else {
                    // With no model, the card's click listener is removed.
                    clickListener = null;
                }


                if (viewModel != null) {
                    shopTitle = viewModel.getShopName();
                    }
                }


            // 385 adds bit 0x1, the ads flag. Re-registering under id 0 moves the observer to
            // whatever ObservableBoolean the current model returns, or drops it when that is null.
            if ((dirtyFlags & 385) != 0) {

                        if (viewModel != null) {
                            visible = viewModel.getAdsEnabled();
                        }
                        updateRegistration(0, visible);


                        if (visible != null) {
                            isVisible = visible.get();
                        }
                if((dirtyFlags & 385) != 0) {
                    if(isVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                        // Ads enabled gives VISIBLE. Disabled, a null flag or a null model gives
                        // GONE.
                        visibleValue = isVisible ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            // 386 adds 0x2, the fourth item image under id 1. A null model or field leaves
            // fourthImageData null.
            if ((dirtyFlags & 386) != 0) {

                        field = null;
                        if (viewModel != null) {
                            field = viewModel.getFourthItemImage();
                        }
                        updateRegistration(1, field);


                        if (field != null) {
                            fourthImageData = field.get();
                        }
                }
            // 388 adds 0x4. The follow handler is only registered and read here; its contents are
            // bound by the included layout.
            if ((dirtyFlags & 388) != 0) {

                        if (viewModel != null) {
                            followButtonViewModel = viewModel.getFollowHandler();
                        }
                        updateRegistration(2, followButtonViewModel);
                }
            // 392 adds 0x8: the second item image under id 3.
            if ((dirtyFlags & 392) != 0) {

                        field = null;
                        if (viewModel != null) {
                            field = viewModel.getSecondItemImage();
                        }
                        updateRegistration(3, field);


                        if (field != null) {
                            secondImageData = field.get();
                        }
                }
            // 400 adds 0x10: the shop image under id 4.
            if ((dirtyFlags & 400) != 0) {

                        field = null;
                        if (viewModel != null) {
                            field = viewModel.getShopImage();
                        }
                        updateRegistration(4, field);


                        if (field != null) {
                            ImageIcon = field.get();
                        }
                }
            // 416 adds 0x20: the third item image under id 5.
            if ((dirtyFlags & 416) != 0) {

                        field = null;
                        if (viewModel != null) {
                            field = viewModel.getThirdItemImage();
                        }
                        updateRegistration(5, field);


                        if (field != null) {
                            thirdImageData = field.get();
                        }
                }
            // 448 adds 0x40: the first item image under id 6.
            if ((dirtyFlags & 448) != 0) {

                        field = null;
                        if (viewModel != null) {
                            field = viewModel.getFirstItemImage();
                        }
                        updateRegistration(6, field);


                        if (field != null) {
                            firstImageData = field.get();
                        }
                }
        }
        // View writes reuse the same masks, so a view is written only when its value was
        // recomputed above. For example, flags equal to 0x8 alone reload only secondImage.
        if ((dirtyFlags & 448) != 0) {
            ImageBinder.loadImageResizing(this.firstImage, firstImageData);
        }
        if ((dirtyFlags & 392) != 0) {
            ImageBinder.loadImageResizing(this.secondImage, secondImageData);
        }
        if ((dirtyFlags & 416) != 0) {
            ImageBinder.loadImageResizing(this.thirdImage, thirdImageData);
        }
        if ((dirtyFlags & 386) != 0) {
            ImageBinder.loadImageResizing(this.fourthImage, fourthImageData);
        }
        if ((dirtyFlags & 384) != 0) {
            this.card.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.title, shopTitle);
        }
        if ((dirtyFlags & 388) != 0) {
            followButtonBinding.setViewModel((ShopFollowViewModel) followButtonViewModel);
        }
        if ((dirtyFlags & 400) != 0) {
            // The placeholder drawable is fetched from the image view's context each time the shop
            // image group runs.
            ImageBinder.loadImageWithPlaceholderForce(this.image, ImageIcon, AppCompatResources.getDrawable(this.image.getContext(),R.drawable.ic_shop_none_48));
        }
        if ((dirtyFlags & 385) != 0) {
            // The overlay visibility is applied only when the ads-flag group ran; otherwise
            // visibleValue stays 0.
            this.overlay.setVisibility(visibleValue);
        }
        // Pending work in the includes runs after this binding's own values are set, including the
        // follow handler just passed.
        executeBindingsOn(adsBinding);
        executeBindingsOn(followButtonBinding);
    }

    /**
     * A reusable card click listener. withShop re-targets it, and onClick forwards the clicked
     * view to the shop's onFollowClick.
     */
    public static class ShopClickListener implements android.view.View.OnClickListener {
        private ListShopViewModel shop;

        public ShopClickListener withShop(ListShopViewModel value) {
            this.shop = value;
            // Returning null for a null value lets the caller set no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.shop.onFollowClick(view);
        }
    }

    private  ViewListShopBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // 8 is the number of local observable ids (0–7) that onFieldChange handles. Slots 1–4 are
        // the four square item images.
        super(dataBindingComponent, root, 8
                , (in.thebase.base.view.widget.SquareImageView) bindings[1], (in.thebase.base.view.widget.SquareImageView) bindings[2]
                , (in.thebase.base.view.widget.SquareImageView) bindings[3], (in.thebase.base.view.widget.SquareImageView) bindings[4]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[5];
        this.container.setTag(null);
        this.followButtonBinding = (TypedBinding) bindings[10];
        // Ties the include to this binding as its container; the ads include is tied the same way
        // below.
        setContainedBinding(this.followButtonBinding);
        this.image = (android.widget.ImageView) bindings[6];
        this.image.setTag(null);
        this.overlay = (android.widget.FrameLayout) bindings[7];
        this.overlay.setTag(null);
        this.adsBinding = (ImageOnlyBinding) bindings[9];
        setContainedBinding(this.adsBinding);
        this.title = (android.widget.TextView) bindings[8];
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only accepted variable; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ListShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
