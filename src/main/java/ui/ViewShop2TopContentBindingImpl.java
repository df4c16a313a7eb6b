/*
 * Binds a shop header view model to a vertical layout holding a shop image, rating, texts,
 * visibility-switched rows and an included follow-button binding. Each observable input on the
 * view model is registered under a local id, and its change callback sets one bit in a shared
 * dirty mask. executeBindings takes and clears that mask, reads only the inputs whose bits are
 * set, and then pushes the results to the views. Replacing the view model or calling invalidateAll
 * sets bits that every mask tests, so all views refresh. The included follow-button binding is
 * invalidated, checked and executed together with this one.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.couponlist.FavoriteViewModel;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ImageBinder;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RatingView;
import androidx.appcompat.content.res.AppCompatResources;
import shop3.ShopHeaderViewModel;

public class ViewShop2TopContentBindingImpl extends OrderListBinding {

    /**
     * Sized for the 15 view slots in the bindings array that the constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps layout view ids to array slots 11 to 14, for views found by id rather than by binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The included follow-button layout goes into slot 10 and is placed inside the view in
        // slot 8.
        includes.setIncludes(8
                , new String[]{"view_shop_follow_button"}
                , new int[]{10}
                , new int[]{R.layout.view_shop_follow_button});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_message, 11);
        viewIds.put(R.id.btn_sns, 12);
        viewIds.put(R.id.ll_sns_list, 13);
        viewIds.put(R.id.sns_list, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RatingView ratingView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final ImageView shopBadge;
    @NonNull
    private final LinearLayout extraLayout;
    /**
     * The child binding of the included layout; it is not a plain view, so it gets no setTag call
     * and is registered with setContainedBinding instead.
     */
    private final ButtonBaseBinding followButton;
    @NonNull
    private final ImageView messageIcon;
    /**
     * One bit per input: 0x1 telAuthorized, 0x2 messageAppUsed, 0x4 navigator, 0x8
     * contactAuthorized, 0x10 mailAddressAuthorized, 0x20 imageUrl, 0x40 whole view model, 0x80
     * shopLoaded, 0x100 score, 0x200 ratingCountText, 0x400 followersText and 0x800 full
     * invalidation. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once to fill the 15-slot array, then hands it to the private
     * constructor.
     */
    public ViewShop2TopContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private ViewShop2TopContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable ids, 0 to 6, that onFieldChange dispatches on.
        // The slots passed here fill views held by the superclass.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[4]
        );
        // Clears the binding tags the layout used to locate each view, once the view has been
        // captured from the array.
        this.imageIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (RatingView) bindings[2];
        this.ratingView.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.shopBadge = (ImageView) bindings[7];
        this.shopBadge.setTag(null);
        this.extraLayout = (LinearLayout) bindings[8];
        this.extraLayout.setTag(null);
        this.followButton = (ButtonBaseBinding) bindings[10];
        // Links the child binding to this one, so the two bindings refresh together.
        setContainedBinding(this.followButton);
        this.messageIcon = (ImageView) bindings[9];
        this.messageIcon.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Called for local id 2, the navigator object; any whole-object change marks bit 0x4. Other
     * field ids return false, so no rebind is scheduled.
     */
    private boolean onChangeFollowButton(FavoriteViewModel FollowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, messageAppUsed. An ObservableBoolean reports a set with BR._all, which marks bit
     * 0x2.
     */
    private boolean onChangeIsFavorite(ObservableBoolean IsFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, telAuthorized; a change marks bit 0x1.
     */
    private boolean onChangeHasImage(ObservableBoolean HasImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, mailAddressAuthorized; a change marks bit 0x10.
     */
    private boolean onChangeIsVisible(ObservableBoolean IsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, contactAuthorized; a change marks bit 0x8.
     */
    private boolean onChangeIsPublic(ObservableBoolean IsPublic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, the imageUrl field; a change marks bit 0x20.
     */
    private boolean onChangeImageUrl(ObservableField<ImageUrlData> ImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, the view model itself. A whole-object notification marks 0x40, which every mask
     * in executeBindings tests. A named property marks only its own bit, so only the views fed by
     * that property refresh. For example, BR.score sets 0x100, and 0x940 is the only mask that
     * matches it. Property ids not listed here return false.
     */
    private boolean onChangeShop(ShopHeaderViewModel Shop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.shopLoaded) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.ratingCountText) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.followersText) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending when any dirty bit remains, or when the child follow-button binding has work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.followButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, because 0x800 alone is enough: every mask includes it. The child is
     * invalidated as well so its views refresh too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        this.followButton.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change to the handler for the local id that the observable was registered under
     * through updateRegistration. An unknown id returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasImage((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsFavorite((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFollowButton((FavoriteViewModel) object, fieldId);
            case 3:
                return onChangeIsPublic((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeImageUrl((ObservableField<ImageUrlData>) object, fieldId);
            case 6:
                return onChangeShop((ShopHeaderViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Registering under id 6 moves the property listener to the new model and drops it from the
     * old one. Marking 0x40 then refreshes every view. A null model clears the registration, and
     * every view falls back to its default value.
     */
    @Override
    public void setViewModel(@Nullable ShopHeaderViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reads only what the dirty bits ask for, then writes the values to views under the same
     * masks, so inputs and outputs stay paired.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopHeaderViewModel ViewModel = this.viewModel;
        FavoriteViewModel ViewModelGetFollowButton = null;
        boolean viewModelShopLoaded = false;
        boolean IsFavoriteGet = false;
        boolean IsVisibleGet = false;
        boolean IsPublicGet = false;
        ObservableBoolean IsVisible = null;
        ObservableBoolean IsPublic = null;
        ObservableBoolean IsPublic1 = null;
        ObservableField<ImageUrlData> ImageUrl = null;
        ObservableBoolean IsFavorite = null;
        String FollowersText1 = null;
        Drawable imageIconAndroidDrawableImageViewContextGetResourcesGetDrawableImageIconImageViewContextR_DrawableIc_ShopNone136ImageIconImageViewContextR_DrawableIc_MessageGreenImageIconImageViewContextR_DrawableIc_MessageDisable = null;
        ImageUrlData ImageUrlGet = null;
        int actionLayoutObservableInt1Int0Int8 = 0;
        double ViewModelGetScore = 0;
        int shopBadgeObservableInt3Int0Int4 = 0;
        int extraLayoutObservableInt3Int0Int8 = 0;
        int avatarImageObservableInt4Int0Int8 = 0;
        String ViewModelGetRatingCountText1 = null;
        boolean IsPublicGet11 = false;

        // 0xfff covers all twelve input bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x841 is full invalidation, a view model swap, or a telAuthorized change. The result
            // drives the shopBadge view, VISIBLE or GONE.
            if ((dirtyFlags & 0x841L) != 0) {
                if (ViewModel != null) {
                    IsVisible = ViewModel.telAuthorized;
                }
                // Re-registers id 0 on the current field each pass, so a new view model's field
                // gets the listener. A null field removes it.
                updateRegistration(0, IsVisible);


                if (IsVisible != null) {
                    IsVisibleGet = IsVisible.get();
                }
                if ((dirtyFlags & 0x841L) != 0) {
                    if (IsVisibleGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                actionLayoutObservableInt1Int0Int8 = ((IsVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x842 reads messageAppUsed and picks the green or disabled message drawable for
            // messageIcon.
            if ((dirtyFlags & 0x842L) != 0) {
                if (ViewModel != null) {
                    IsFavorite = ViewModel.messageAppUsed;
                }
                updateRegistration(1, IsFavorite);


                if (IsFavorite != null) {
                    IsFavoriteGet = IsFavorite.get();
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    if (IsFavoriteGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // @drawable/ic_message_green when set, else @drawable/ic_message_disable
                imageIconAndroidDrawableImageViewContextGetResourcesGetDrawableImageIconImageViewContextR_DrawableIc_ShopNone136ImageIconImageViewContextR_DrawableIc_MessageGreenImageIconImageViewContextR_DrawableIc_MessageDisable = ((IsFavoriteGet) ? (AppCompatResources.getDrawable(messageIcon.getContext(), R.drawable.ic_message_green)) : (AppCompatResources.getDrawable(messageIcon.getContext(), R.drawable.ic_message_disable)));
            }
            // 0x844 passes the navigator object to the child binding and listens to it under id 2.
            if ((dirtyFlags & 0x844L) != 0) {
                if (ViewModel != null) {
                    // read Shop.getNavigator()
                    ViewModelGetFollowButton = ViewModel.getNavigator();
                }
                updateRegistration(2, ViewModelGetFollowButton);
            }
            // 0x8c0 reads isShopLoaded: when it is true, imageIcon is VISIBLE, otherwise
            // INVISIBLE. INVISIBLE keeps the image's space in the layout while it is hidden.
            if ((dirtyFlags & 0x8c0L) != 0) {


                if (ViewModel != null) {
                    // read Shop.isShopLoaded()
                    viewModelShopLoaded = ViewModel.isShopLoaded();
                }
                if ((dirtyFlags & 0x8c0L) != 0) {
                    if (viewModelShopLoaded) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read Shop.isShopLoaded() ? View.VISIBLE : View.INVISIBLE
                shopBadgeObservableInt3Int0Int4 = ((viewModelShopLoaded) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The rating count text feeds nameText.
            if ((dirtyFlags & 0xa40L) != 0) {


                if (ViewModel != null) {
                    // read Shop.getRatingCountText()
                    ViewModelGetRatingCountText1 = ViewModel.getRatingCountText();
                }
            }
            // contactAuthorized decides whether actionLayout is VISIBLE or GONE.
            if ((dirtyFlags & 0x848L) != 0) {
                if (ViewModel != null) {
                    IsPublic = ViewModel.contactAuthorized;
                }
                updateRegistration(3, IsPublic);


                if (IsPublic != null) {
                    IsPublicGet = IsPublic.get();
                }
                if ((dirtyFlags & 0x848L) != 0) {
                    if (IsPublicGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                extraLayoutObservableInt3Int0Int8 = ((IsPublicGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The followers text feeds emptyText.
            if ((dirtyFlags & 0xc40L) != 0) {


                if (ViewModel != null) {
                    // read Shop.getFollowersText()
                    FollowersText1 = ViewModel.getFollowersText();
                }
            }
            // mailAddressAuthorized decides whether avatarImage is VISIBLE or GONE.
            if ((dirtyFlags & 0x850L) != 0) {
                if (ViewModel != null) {
                    IsPublic1 = ViewModel.mailAddressAuthorized;
                }
                updateRegistration(4, IsPublic1);


                if (IsPublic1 != null) {
                    IsPublicGet11 = IsPublic1.get();
                }
                if ((dirtyFlags & 0x850L) != 0) {
                    if (IsPublicGet11) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                avatarImageObservableInt4Int0Int8 = ((IsPublicGet11) ? (View.VISIBLE) : (View.GONE));
            }
            // When the view model or its imageUrl field is null, ImageUrlGet stays null, and only
            // null and the placeholder reach the loader.
            if ((dirtyFlags & 0x860L) != 0) {
                if (ViewModel != null) {
                    ImageUrl = ViewModel.imageUrl;
                }
                updateRegistration(5, ImageUrl);


                if (ImageUrl != null) {
                    ImageUrlGet = ImageUrl.get();
                }
            }
            // With no view model, the score stays 0, and the rating view is set to 0.
            if ((dirtyFlags & 0x940L) != 0) {


                if (ViewModel != null) {
                    // read Shop.getScore()
                    ViewModelGetScore = ViewModel.getScore();
                }
            }
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

            this.imageIcon.setVisibility(shopBadgeObservableInt3Int0Int4);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            // The ic_shop_none_136 drawable is passed as the placeholder alongside the image data.
            ImageBinder.loadImageWithPlaceholder(this.imageIcon, ImageUrlGet, AppCompatResources.getDrawable(imageIcon.getContext(), R.drawable.ic_shop_none_136));
        }
        if ((dirtyFlags & 0x940L) != 0) {

            this.ratingView.setRating(ViewModelGetScore);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, ViewModelGetRatingCountText1);
        }
        // The value comes from contactAuthorized, and it is applied under the same 0x848 mask that
        // read it.
        if ((dirtyFlags & 0x848L) != 0) {

            this.actionLayout.setVisibility(extraLayoutObservableInt3Int0Int8);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            this.avatarImage.setVisibility(avatarImageObservableInt4Int0Int8);
        }
        // The value comes from telAuthorized, and it is applied under mask 0x841.
        if ((dirtyFlags & 0x841L) != 0) {

            this.shopBadge.setVisibility(actionLayoutObservableInt1Int0Int8);
        }
        // Hands the child its model before the child's bindings run below.
        if ((dirtyFlags & 0x844L) != 0) {

            this.followButton.setModel(ViewModelGetFollowButton);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.messageIcon, imageIconAndroidDrawableImageViewContextGetResourcesGetDrawableImageIconImageViewContextR_DrawableIc_ShopNone136ImageIconImageViewContextR_DrawableIc_MessageGreenImageIconImageViewContextR_DrawableIc_MessageDisable);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, FollowersText1);
        }
        // Runs the child's pending bindings now, so the follow button is updated in the same pass
        // as its parent.
        ViewDataBinding.executeBindingsOn(this.followButton);
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false, and the variable is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShopHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
