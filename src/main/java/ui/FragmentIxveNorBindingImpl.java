/*
 * Connects a shop-notification presenter to the views of one inflated layout and keeps them
 * current as the presenter's observable properties change. setViewModel and onChangeItem only set
 * bits in mDirtyFlags. executeBindings later takes those bits and works in two phases. First it
 * reads each presenter value whose mask is dirty, adding higher bits that enable dependent reads
 * such as the image, logo and click listeners. Then it writes only the views whose masks were hit.
 * Three cached listener objects forward clicks to the presenter and are re-pointed at it on each
 * rebind. The included shadow binding is run at the end of every pass.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.R;
import in.thebase.base.models.ShopNotificationImage;
import in.thebase.base.view.widget.RoundImageView;
import app.ixvenor.IxveNorPresenter;

/**
 * Binds a IxveNorPresenter to the shop notification layout. Bit 0x1 is the whole presenter, 0x2
 * to 0x2000 are single properties, and 0x4000 is a full rebind. Higher bits are set only inside
 * executeBindings to select dependent reads.
 */
public class FragmentIxveNorBindingImpl extends FragmentIxveNorBinding {
/**
 * Declares 17 binding slots, the length of the array that mapBindings fills; the static block
 * below registers the included shadow layout in it.
 */
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
/**
 * Maps the footer view id to slot 16, so mapBindings finds that view by its id instead of by a
 * layout tag.
 */
@Nullable
private static final SparseIntArray sViewsWithIds;
@NonNull
private final FrameLayout rootLayout;
@NonNull
private final FrameLayout bottomFrame;
@NonNull
private final Button actionButton2;
@NonNull
private final TextView titleView;
/**
 * Binding of the included view_top_shadow layout in slot 15. Because it is registered with
 * setContainedBinding, hasPendingBindings, invalidateAll and executeBindings all forward to it.
 */
private final EmptyBindingBase shadowLayout;
@NonNull
private final RelativeLayout contentLayout;
@NonNull
private final LinearLayout footerLayout;

/**
 * Cached coupon-click listener. It is created the first time it is needed and is re-pointed at the
 * current presenter with withItem on each rebind, so no new object is made per pass.
 */
@Nullable
private OnPrimaryClickListener mPrimaryCallback;
@Nullable
private OnSecondaryClickListener mSecondaryCallback;
@Nullable
private OnTertiaryClickListener mTertiaryCallback;
/**
 * Starts with every bit set; the constructor's invalidateAll then replaces that with the single
 * full-rebind bit. Every read and write holds this object's lock, so a change flagged during
 * executeBindings lands after its snapshot instead of being lost.
 */
private long mDirtyFlags = -1L;
static {
    // The shadow layout is included inside slot 13, the bottomFrame, and its own root takes slot
    // 15.
    sIncludes.setIncludes(13, new String[] {"view_top_shadow"}, new int[] {15}, new int[] {R.layout.view_top_shadow});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footer, 16);
}

public FragmentIxveNorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the views indexed by slot; the private
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
}
private FragmentIxveNorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed to the superclass is the number of observed local fields. Slot 0 is the
    // presenter, which matches the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (ComposeView) bindings[1]
        , (LinearLayout) bindings[16]
        , (RoundImageView) bindings[7]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (Button) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        );
    // Clearing each tag removes the marker that mapBindings used to find that view.
    this.composeView.setTag(null);
    this.avatarImage.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton2 = (Button) bindings[10];
    this.actionButton2.setTag(null);
    this.titleView = (TextView) bindings[11];
    this.titleView.setTag(null);
    this.bottomFrame = (FrameLayout) bindings[13];
    this.bottomFrame.setTag(null);
    this.shadowLayout = (EmptyBindingBase) bindings[15];
    setContainedBinding(this.shadowLayout);
    this.contentLayout = (RelativeLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.footerLayout = (LinearLayout) bindings[9];
    this.footerLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    this.badgeText.setTag(null);
    // invalidateAll schedules the first full bind. If no presenter is set by then, texts bind to
    // null and flag-driven views take their false-case visibility.
    setRootTag(root);
    invalidateAll();
}

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (shadowLayout.hasPendingBindings()) {
        return true;
    }
    return false;
}
@Override
public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 16384L;
    }
    shadowLayout.invalidateAll();
    requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItem((IxveNorPresenter) object, fieldId);
    }
    return false;
}
/**
 * Maps each changed property id to one dirty bit and returns true so that a rebind is requested;
 * an unknown id returns false and nothing is redrawn. The _all id marks bit 0x1, which every
 * property mask also contains, so it refreshes every view.
 */
private boolean onChangeItem(IxveNorPresenter Item, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == BR.failed) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == BR.basePush) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == BR.loading) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == BR.logo) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == BR.shopName) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == BR.pushedText) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == BR.hasItems) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == BR.hasImage) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == BR.image || fieldId == BR.notification) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == BR.body) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    else if (fieldId == BR.hasCoupon) {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    else if (fieldId == BR.couponCodeText) {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    else if (fieldId == BR.title) {
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    return false;
}

@Override
public void setViewModel(@Nullable IxveNorPresenter ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags in one locked step, so a change made during this pass sets a
    // fresh bit for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    IxveNorPresenter viewModel = this.viewModel;
    // Starts as false because the image, logo and listener code below reads it even when the block
    // that assigns it is skipped.
    boolean viewModelIsBasePush = false;
    OnPrimaryClickListener viewModelOnCouponClickAndroidViewViewOnClickListener;
    Drawable avatarImageDrawable;
    Drawable iconImageDrawable;
    String ixveNorButtonText;
    String viewModelCouponCodeText;
    String viewModelTitle;
    String viewModelShopName;
    String viewModelPriceSymbol;
    String viewModelPushedText;
    int viewModelHasImageVISIBLEGONE;
    int viewModelHasCouponVISIBLEGONE;
    int viewModelPushedTextGONEVISIBLE;
    int viewModelIsLoadingVISIBLEINVISIBLE;
    int viewModelIsFailedGONEVISIBLE;
    int viewModelIsFailedVISIBLEGONE;
    int viewModelHasItemsVISIBLEGONE;

    // 0x7fff covers bits 0x1 through 0x4000, every bit that the setter, onChangeItem and
    // invalidateAll can set. With none of them set, the else branch zeroes everything, and of all
    // the writes only the included binding's execution runs.
    if ((dirtyFlags & 0x7fffL) != 0) {

        // Each mask is full rebind | presenter | one property. For example, 0x6001 = 0x4000 |
        // 0x2000 (titleText) | 0x1. A null presenter gives null, which clears the text.
        if ((dirtyFlags & 0x6001L) != 0 && viewModel != null) {
            // read ViewModel.getTitle()
            viewModelTitle = viewModel.getTitle();
        } else {
            viewModelTitle = null;
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            boolean viewModelHasImage = false;
            if (viewModel != null) {
                // read ViewModel.hasImage()
                viewModelHasImage = viewModel.hasImage();
            }
            // This repeats the outer test and records the branch that was taken as a higher bit in
            // the local copy of the flags.
            if ((dirtyFlags & 0x4101L) != 0) {
                dirtyFlags |= viewModelHasImage ? 67108864L : 33554432L;
            }
            // read ViewModel.hasImage() ? View.VISIBLE : View.GONE
            viewModelHasImageVISIBLEGONE = ((viewModelHasImage) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewModelHasImageVISIBLEGONE = 0;
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            boolean viewModelHasCoupon = false;
            if (viewModel != null) {
                // read ViewModel.hasCoupon()
                viewModelHasCoupon = viewModel.hasCoupon();
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                dirtyFlags |= viewModelHasCoupon ? 1073741824L : 536870912L;
            }
            // read ViewModel.hasCoupon() ? View.VISIBLE : View.GONE
            viewModelHasCouponVISIBLEGONE = ((viewModelHasCoupon) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewModelHasCouponVISIBLEGONE = 0;
        }
        if ((dirtyFlags & 0x4401L) != 0 && viewModel != null) {
            // read ViewModel.getPriceSymbol()
            viewModelPriceSymbol = viewModel.getBody();
        } else {
            viewModelPriceSymbol = null;
        }
        // The pushed text is both shown and used for visibility. A null or empty string gives GONE
        // for badgeText; any other text gives VISIBLE.
        if ((dirtyFlags & 0x4041L) != 0) {
            if (viewModel != null) {
                // read ViewModel.getPushedText()
                viewModelPushedText = viewModel.getPushedText();
            } else {
                viewModelPushedText = null;
            }
            // read TextUtils.isEmpty(ViewModel.getPushedText())
            boolean viewModelPushedTextEmpty = TextUtils.isEmpty(viewModelPushedText);
            if ((dirtyFlags & 0x4041L) != 0) {
                dirtyFlags |= viewModelPushedTextEmpty ? 262144L : 131072L;
            }
            // read TextUtils.isEmpty(ViewModel.getPushedText()) ? View.GONE : View.VISIBLE
            viewModelPushedTextGONEVISIBLE = ((viewModelPushedTextEmpty) ? (View.GONE) : (View.VISIBLE));
        } else {
            viewModelPushedTextGONEVISIBLE = 0;
            viewModelPushedText = null;
        }
        // A false isLoading gives INVISIBLE, so iconImage keeps its space in the layout, unlike
        // the GONE used by the other flags.
        if ((dirtyFlags & 0x4009L) != 0) {
            boolean viewModelIsLoading = false;
            if (viewModel != null) {
                // read ViewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                dirtyFlags |= viewModelIsLoading ? 268435456L : 134217728L;
            }
            // read ViewModel.isLoading() ? View.VISIBLE : View.INVISIBLE
            viewModelIsLoadingVISIBLEINVISIBLE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.INVISIBLE));
        } else {
            viewModelIsLoadingVISIBLEINVISIBLE = 0;
        }
        // A single isFailed read produces two opposite visibilities. On failure composeView shows
        // and contentLayout hides; otherwise the reverse.
        if ((dirtyFlags & 0x4003L) != 0) {
            boolean viewModelIsFailed = false;
            if (viewModel != null) {
                // read ViewModel.isFailed()
                viewModelIsFailed = viewModel.isFailed();
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                dirtyFlags |= viewModelIsFailed ? 292057776128L : 146028888064L;
            }
            // read ViewModel.isFailed() ? View.GONE : View.VISIBLE
            viewModelIsFailedGONEVISIBLE = ((viewModelIsFailed) ? (View.GONE) : (View.VISIBLE));
            // read ViewModel.isFailed() ? View.VISIBLE : View.GONE
            viewModelIsFailedVISIBLEGONE = ((viewModelIsFailed) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewModelIsFailedGONEVISIBLE = 0;
            viewModelIsFailedVISIBLEGONE = 0;
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            boolean viewModelHasItems = false;
            if (viewModel != null) {
                // read ViewModel.hasItems()
                viewModelHasItems = viewModel.hasItems();
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                dirtyFlags |= viewModelHasItems ? 16777216L : 8388608L;
            }
            // read ViewModel.hasItems() ? View.VISIBLE : View.GONE
            viewModelHasItemsVISIBLEGONE = ((viewModelHasItems) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewModelHasItemsVISIBLEGONE = 0;
        }
        if ((dirtyFlags & 0x4021L) != 0 && viewModel != null) {
            // read ViewModel.getShopName()
            viewModelShopName = viewModel.getShopName();
        } else {
            viewModelShopName = null;
        }
        // The coupon listener depends only on the presenter itself, so it is rebuilt only for bit
        // 0x1 or a full rebind.
        if ((dirtyFlags & 0x4001L) != 0 && viewModel != null) {
            // read ViewModel.onCouponClick(android.view.View)
            viewModelOnCouponClickAndroidViewViewOnClickListener = (mPrimaryCallback == null ? (mPrimaryCallback = new OnPrimaryClickListener()) : mPrimaryCallback).withItem(viewModel);
        } else {
            viewModelOnCouponClickAndroidViewViewOnClickListener = null;
        }
        // isBasePush is needed whenever the drawables, the image or the logo may change. 0x4215 is
        // the union of the masks 0x4005, 0x4205 and 0x4015 tested below.
        if ((dirtyFlags & 0x4215L) != 0) {
            if (viewModel != null) {
                // read ViewModel.isBasePush()
                viewModelIsBasePush = viewModel.isBasePush();
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                dirtyFlags |= viewModelIsBasePush ? 1168235364352L : 584117682176L;
            }
            // Only the non-base-push branch sets 0x80000, which is the bit that enables the
            // getImage read below. A base push sets 0x100000 instead, so the image stays null.
            if ((dirtyFlags & 0x4205L) != 0) {
                if(viewModelIsBasePush) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Only the non-base-push branch sets 0x80000000, the bit that enables getLogo.
            // Example: a logo change sets 0x10, which passes 0x4215 and 0x4015, so on a
            // non-base-push presenter the logo is read and iconImage reloads.
            if ((dirtyFlags & 0x4015L) != 0) {
                if(viewModelIsBasePush) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // A base push gets fixed drawables and the pay-id button text. Otherwise both
            // drawables are null and the button shows to_shop_page.
            if ((dirtyFlags & 0x4005L) != 0) {
                avatarImageDrawable = viewModelIsBasePush ? androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ixvenor_base_android) : null;
                iconImageDrawable = viewModelIsBasePush ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_appli) : null;
                ixveNorButtonText = actionButton.getResources().getString(viewModelIsBasePush ? R.string.to_shop_page_pay_id : R.string.to_shop_page);
            } else {
                avatarImageDrawable = null;
                iconImageDrawable = null;
                ixveNorButtonText = null;
            }
        } else {
            avatarImageDrawable = null;
            iconImageDrawable = null;
            ixveNorButtonText = null;
        }
        // Mask 0x5001 adds the coupon-text bit 0x1000 to the presenter and full-rebind bits.
        if ((dirtyFlags & 0x5001L) != 0 && viewModel != null) {
            // read ViewModel.getCouponCodeText()
            viewModelCouponCodeText = viewModel.getCouponCodeText();
        } else {
            viewModelCouponCodeText = null;
        }
    } else {
        viewModelIsBasePush = false;
        viewModelIsFailedGONEVISIBLE = 0;
        viewModelIsFailedVISIBLEGONE = 0;
        viewModelHasImageVISIBLEGONE = 0;
        viewModelIsLoadingVISIBLEINVISIBLE = 0;
        viewModelHasCouponVISIBLEGONE = 0;
        viewModelHasItemsVISIBLEGONE = 0;
        viewModelPushedTextGONEVISIBLE = 0;
        viewModelTitle = null;
        viewModelOnCouponClickAndroidViewViewOnClickListener = null;
        avatarImageDrawable = null;
        iconImageDrawable = null;
        ixveNorButtonText = null;
        viewModelCouponCodeText = null;
        viewModelPriceSymbol = null;
        viewModelPushedText = null;
        viewModelShopName = null;
    }

    OnSecondaryClickListener viewModelOnCloseClickAndroidViewViewOnClickListener;
    // These reads depend only on bits added inside the block above, never on a property bit
    // directly; otherwise the listener stays null.
    if ((dirtyFlags & 0x10000000000L) != 0 && viewModel != null) {
        // read ViewModel.onCloseClick(android.view.View)
        viewModelOnCloseClickAndroidViewViewOnClickListener = (mSecondaryCallback == null ? (mSecondaryCallback = new OnSecondaryClickListener()) : mSecondaryCallback).withItem(viewModel);
    } else {
        viewModelOnCloseClickAndroidViewViewOnClickListener = null;
    }
    // read ViewModel.getLogo()
    String viewModelLogo = (dirtyFlags & 0x80000000L) != 0 && viewModel != null ? viewModel.getLogo() : null;
    OnTertiaryClickListener viewModelOnShopClickAndroidViewViewOnClickListener;
    if ((dirtyFlags & 0x8000000000L) != 0 && viewModel != null) {
        // read ViewModel.onShopClick(android.view.View)
        viewModelOnShopClickAndroidViewViewOnClickListener = (mTertiaryCallback == null ? (mTertiaryCallback = new OnTertiaryClickListener()) : mTertiaryCallback).withItem(viewModel);
    } else {
        viewModelOnShopClickAndroidViewViewOnClickListener = null;
    }
    // read ViewModel.getImage()
    ShopNotificationImage viewModelImage = (dirtyFlags & 0x80000L) != 0 && viewModel != null ? viewModel.getImage() : null;
    // imageFlags alone decides whether the avatar image is reloaded. For a base push the value is
    // forced to null even when it was read, so ImageBinder receives null.
    long imageFlags = dirtyFlags & 0x4205L;
    if (imageFlags == 0 || viewModelIsBasePush) {
        viewModelImage = null;
    }
    // The logo follows the same rule. loadImageIfNotBase also receives isBasePush and a fallback
    // drawable.
    long logoFlags = dirtyFlags & 0x4015L;
    if (logoFlags == 0 || viewModelIsBasePush) {
        viewModelLogo = null;
    }
    long basePushFlags = dirtyFlags & 0x4005L;
    // read isBasePush ? ViewModel.onCloseClick : ViewModel.onShopClick
    View.OnClickListener ixveNorButtonListener = basePushFlags != 0 ? (viewModelIsBasePush ? viewModelOnCloseClickAndroidViewViewOnClickListener : viewModelOnShopClickAndroidViewViewOnClickListener) : null;

    // The write phase starts here. Each view is touched only when the mask that guarded its value
    // above meets the snapshot.
    if ((dirtyFlags & 0x4003L) != 0) {
        this.composeView.setVisibility(viewModelIsFailedVISIBLEGONE);
        this.contentLayout.setVisibility(viewModelIsFailedGONEVISIBLE);
    }
    // The fixed drawables are set here, before the image and logo loads further down in the same
    // pass.
    if (basePushFlags != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageDrawable);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
        this.actionButton.setOnClickListener(ixveNorButtonListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, ixveNorButtonText);
    }
    if ((dirtyFlags & 0x4101L) != 0) {
        this.avatarImage.setVisibility(viewModelHasImageVISIBLEGONE);
    }
    if (imageFlags != 0) {
        ImageBinder.loadNotificationImage(this.avatarImage, viewModelImage);
    }
    if ((dirtyFlags & 0x4009L) != 0) {
        this.iconImage.setVisibility(viewModelIsLoadingVISIBLEINVISIBLE);
    }
    if (logoFlags != 0) {
        // The fallback drawable is fetched again on each logo write and passed with the URL and
        // the base-push flag.
        ImageBinder.loadImageIfNotBase(this.iconImage, viewModelLogo, viewModelIsBasePush, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_shop_none_60));
    }
    if ((dirtyFlags & 0x4001L) != 0) {
        this.actionButton2.setOnClickListener(viewModelOnCouponClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5001L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCouponCodeText);
    }
    if ((dirtyFlags & 0x4801L) != 0) {
        this.footerLayout.setVisibility(viewModelHasCouponVISIBLEGONE);
    }
    if ((dirtyFlags & 0x4081L) != 0) {
        this.recyclerView.setVisibility(viewModelHasItemsVISIBLEGONE);
    }
    if ((dirtyFlags & 0x6001L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 0x4021L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelShopName);
    }
    if ((dirtyFlags & 0x4401L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceSymbol);
    }
    if ((dirtyFlags & 0x4041L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, viewModelPushedText);
        this.badgeText.setVisibility(viewModelPushedTextGONEVISIBLE);
    }
        // Runs the included shadow binding's pending work at the end of every pass, even when none
        // of this binding's bits were set.
        executeBindingsOn(shadowLayout);
}

/**
 * Forwards clicks to onCouponClick on the stored presenter. withItem returns null for a null
 * presenter, so the button then gets no listener.
 */
public static class OnPrimaryClickListener implements android.view.View.OnClickListener {
    private IxveNorPresenter value;
    public OnPrimaryClickListener withItem(IxveNorPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onCouponClick(arg0); 
    }
}
/**
 * Same pattern as the coupon listener, forwarding to onCloseClick.
 */
public static class OnSecondaryClickListener implements android.view.View.OnClickListener {
    private IxveNorPresenter value;
    public OnSecondaryClickListener withItem(IxveNorPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onCloseClick(arg0); 
    }
}
/**
 * Same pattern, forwarding to onShopClick.
 */
public static class OnTertiaryClickListener implements android.view.View.OnClickListener {
    private IxveNorPresenter value;
    public OnTertiaryClickListener withItem(IxveNorPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onShopClick(arg0); 
    }
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IxveNorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
