/*
 * Binds one shop card to a ShopImagesViewModel: a header with the shop icon, name and a follow
 * button, and a grid of four thumbnails. setItem registers the view model in observable slot 5.
 * Each executeBindings pass re-registers the five image ObservableFields in slots 0 to 4, so later
 * changes to the model or to any image come back through onFieldChange as dirty bits.
 * executeBindings then reads and clears the bits, recomputes only the values those bits touch and
 * applies them to the views. Bits: 0x1 shop image, 0x2 fourth, 0x4 second, 0x8 third, 0x10 first
 * image, 0x20 view model, 0x40 shopName, 0x80 succeeded, 0x100 finished, 0x200 invalidate all.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.ShopImagesViewModel;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.SquareImageView;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewShop2ItemContentBindingImpl extends ImageGridBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // pane_content and pane_header have ids but no binding tags; they take slots 9 and 10 of
        // the 11 mapped views.
        sViewsWithIds.put(R.id.pane_content, 9);
        sViewsWithIds.put(R.id.pane_header, 10);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mBottomLayout;
    // cached click listeners
    private ItemClickListener mItemClickListener;
    private ThumbClickListener mThumbClickListener;
    private FollowClickListener mFollowClickListener;
    private UnfollowClickListener mUnfollowClickListener;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200 before the
     * first rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewShop2ItemContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 views: slots 0 to 8 come from binding tags (root, four images, bottom layout, icon,
        // title, button), and 9 and 10 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewShop2ItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 to 4 for the image fields and 5 for the view model.
        super(bindingComponent, root, 6
            , (Button) bindings[8]
            , (SquareImageView) bindings[1]
            , (SquareImageView) bindings[2]
            , (SquareImageView) bindings[3]
            , (SquareImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[7]
            );
        this.button.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.iconImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBottomLayout = (LinearLayout) bindings[5];
        this.mBottomLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so one invalidation
                // redoes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ShopImagesViewModel ShopViewModel) {
        // Slot 5 watches the view model itself; a new model replaces the old registration.
        updateRegistration(5, ShopViewModel);
        this.item = ShopViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every mask, so setting a new model refreshes every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 shop image, 1 fourth, 2 second, 3
        // third, 4 first, 5 the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeShopImage((ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeFourthImage((ObservableField<ImageUrlData>) object, fieldId);
            case 2 :
                return onChangeSecondImage((ObservableField<ImageUrlData>) object, fieldId);
            case 3 :
                return onChangeThirdImage((ObservableField<ImageUrlData>) object, fieldId);
            case 4 :
                return onChangeFirstImage((ObservableField<ImageUrlData>) object, fieldId);
            case 5 :
                return onChangeShopViewModel((ShopImagesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each image handler reacts only to a whole-value change, which is what ObservableField.set
     * reports.
     */
    private boolean onChangeShopImage(ObservableField<ImageUrlData> ShopImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthImage(ObservableField<ImageUrlData> FourthImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondImage(ObservableField<ImageUrlData> SecondImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdImage(ObservableField<ImageUrlData> ThirdImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstImage(ObservableField<ImageUrlData> FirstImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * shopName, succeeded and finished each get their own bit, so a shopName change (0x40)
     * rewrites only the title text. Other property ids return false and trigger no rebind.
     */
    private boolean onChangeShopViewModel(ShopImagesViewModel ShopViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.shopName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.succeeded) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.finished) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass mark a
        // new rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopImagesViewModel shopViewModel = item;
        Drawable buttonBackground;
        int buttonTextColor;
        ImageUrlData firstImage;
        String shopName;
        ImageUrlData secondImage;
        ImageUrlData thirdImage;
        ThumbClickListener thumbClickListener;
        ImageUrlData shopImage;
        String buttonText;
        ItemClickListener itemClickListener;
        boolean followEnabled;
        ImageUrlData fourthImage;
        boolean following;

        // 0x3ff covers every source bit; with none set, no view block below matches, so the
        // defaults in the else branch never reach a view.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x2a0 is invalidate-all, succeeded and the view model, the three things that can
            // change the follow state. Example: a succeeded change gives 0x80 & 0x2a0 = 0x80, so
            // the button is rebuilt; a shopName change gives 0x40 & 0x2a0 = 0, so the button is
            // left alone.
            long followingFlags = dirtyFlags & 0x2a0L;
            if (followingFlags != 0) {
                if (shopViewModel != null) {
                    // isSucceeded() is the follow state; a null model counts as not following.
                    following = shopViewModel.isSucceeded();
                } else {
                    following = false;
                }
                if (followingFlags != 0) {
                    // Adds a derived bit that picks the click handler: following sets 0x20000,
                    // which builds FollowClickListener, and not following sets 0x10000, which
                    // builds UnfollowClickListener.
                    dirtyFlags |= following ? 0x2a800L : 0x15400L;
                }
                // the button shows the unfollow look while the shop is followed
                buttonBackground = AppCompatResources.getDrawable(button.getContext(), following ? R.drawable.shop_unfollow_back : R.drawable.shop_follow_back);
                buttonTextColor = getColorFromResource(button, following ? R.color.btn_shop_unfollow_text : R.color.btn_shop_follow_text);
                // Background, text colour and label all switch on the same following value, so
                // they change together.
                buttonText = button.getResources().getString(following ? R.string.shop_follow_remove : R.string.shop_follow_add);
            } else {
                // These defaults are never applied, since the button block below runs only when
                // followingFlags is non-zero.
                buttonTextColor = 0;
                following = false;
                buttonBackground = null;
                buttonText = null;
            }

            // Item and thumbnail listeners depend only on the view model (0x20) or invalidate-all
            // (0x200); with no model both are null and the views' listeners are cleared.
            if ((dirtyFlags & 0x220L) != 0 && shopViewModel != null) {
                itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).setValue(shopViewModel));
                thumbClickListener = (((mThumbClickListener == null) ? (mThumbClickListener = new ThumbClickListener()) : mThumbClickListener).setValue(shopViewModel));
            } else {
                itemClickListener = null;
                thumbClickListener = null;
            }

            // Each image block tests 0x220 plus its own field bit, here 0x1 for the shop image, so
            // it reruns on a new model, on invalidate-all or when that one field is set.
            if ((dirtyFlags & 0x221L) != 0) {
                ObservableField<ImageUrlData> shopViewModelShopImage;
                if (shopViewModel != null) {
                    shopViewModelShopImage = shopViewModel.getShopImage();
                } else {
                    shopViewModelShopImage = null;
                }
                // Re-registering each pass moves slot 0 to whatever field the current model
                // returns; a null model registers null, which stops watching the old field.
                updateRegistration(0, shopViewModelShopImage);
                if (shopViewModelShopImage != null) {
                    shopImage = shopViewModelShopImage.get();
                } else {
                    shopImage = null;
                }
            } else {
                shopImage = null;
            }

            if ((dirtyFlags & 0x222L) != 0) {
                ObservableField<ImageUrlData> shopViewModelFourthImage;
                if (shopViewModel != null) {
                    shopViewModelFourthImage = shopViewModel.getFourthImage();
                } else {
                    shopViewModelFourthImage = null;
                }
                updateRegistration(1, shopViewModelFourthImage);
                if (shopViewModelFourthImage != null) {
                    fourthImage = shopViewModelFourthImage.get();
                } else {
                    fourthImage = null;
                }
            } else {
                fourthImage = null;
            }

            if ((dirtyFlags & 0x224L) != 0) {
                ObservableField<ImageUrlData> shopViewModelSecondImage;
                if (shopViewModel != null) {
                    shopViewModelSecondImage = shopViewModel.getSecondImage();
                } else {
                    shopViewModelSecondImage = null;
                }
                updateRegistration(2, shopViewModelSecondImage);
                if (shopViewModelSecondImage != null) {
                    secondImage = shopViewModelSecondImage.get();
                } else {
                    secondImage = null;
                }
            } else {
                secondImage = null;
            }

            if ((dirtyFlags & 0x228L) != 0) {
                ObservableField<ImageUrlData> shopViewModelThirdImage;
                if (shopViewModel != null) {
                    shopViewModelThirdImage = shopViewModel.getThirdImage();
                } else {
                    shopViewModelThirdImage = null;
                }
                updateRegistration(3, shopViewModelThirdImage);
                if (shopViewModelThirdImage != null) {
                    thirdImage = shopViewModelThirdImage.get();
                } else {
                    thirdImage = null;
                }
            } else {
                thirdImage = null;
            }

            if ((dirtyFlags & 0x230L) != 0) {
                ObservableField<ImageUrlData> shopViewModelFirstImage;
                if (shopViewModel != null) {
                    shopViewModelFirstImage = shopViewModel.getFirstImage();
                } else {
                    shopViewModelFirstImage = null;
                }
                updateRegistration(4, shopViewModelFirstImage);
                if (shopViewModelFirstImage != null) {
                    firstImage = shopViewModelFirstImage.get();
                } else {
                    firstImage = null;
                }
            } else {
                firstImage = null;
            }

            // The name is read only on a model, invalidate-all or shopName change (0x260);
            // otherwise it stays null and its view block is skipped too.
            shopName = (dirtyFlags & 0x260L) != 0 && shopViewModel != null ? shopViewModel.getShopName() : null;
            // The button is enabled from isFinished(); mask 0x320 adds the finished bit 0x100 to
            // model and invalidate-all. With no model it stays disabled.
            if ((dirtyFlags & 0x320L) != 0 && shopViewModel != null) {
                followEnabled = shopViewModel.isFinished();
            } else {
                followEnabled = false;
            }
        } else {
            // Defaults for a pass with no source bit; no view block below runs in that case.
            firstImage = null;
            shopName = null;
            buttonBackground = null;
            following = false;
            buttonTextColor = 0;
            followEnabled = false;
            fourthImage = null;
            buttonText = null;
            itemClickListener = null;
            thumbClickListener = null;
            shopImage = null;
            secondImage = null;
            thirdImage = null;
        }

        FollowClickListener followClickListener;
        // 0x20000 is set only when following is true, so this listener is built only while the
        // shop is followed.
        if ((dirtyFlags & 0x20000L) != 0 && shopViewModel != null) {
            followClickListener = (((mFollowClickListener == null) ? (mFollowClickListener = new FollowClickListener()) : mFollowClickListener).setValue(shopViewModel));
        } else {
            followClickListener = null;
        }
        UnfollowClickListener unfollowClickListener;
        // 0x10000 is set only when following is false, so this listener is built only while the
        // shop is not followed.
        if ((dirtyFlags & 0x10000L) != 0 && shopViewModel != null) {
            unfollowClickListener = (((mUnfollowClickListener == null) ? (mUnfollowClickListener = new UnfollowClickListener()) : mUnfollowClickListener).setValue(shopViewModel));
        } else {
            unfollowClickListener = null;
        }
        // Recomputed from the updated dirtyFlags. Example: when following is true, 0x20000 is set,
        // followClickListener is built and chosen here, and its onClick calls onClickUnfollow.
        // When not following, unfollowClickListener is chosen, and its onClick calls
        // onClickFollow.
        long followingFlags = dirtyFlags & 0x2a0L;
        View.OnClickListener buttonOnClick = followingFlags != 0 ? (!following ? unfollowClickListener : followClickListener) : null;

        if (followingFlags != 0) {
            // Background, handler, text and colour are applied in one block, so the button never
            // shows one state's look with the other's action.
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
            this.button.setOnClickListener(buttonOnClick);
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Kept apart from the block above because finished (0x100) can change without the
            // follow state changing.
            this.button.setEnabled(followEnabled);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // All four thumbnails share one listener; the tapped view reaches onClickImage as its
            // argument.
            this.image1.setOnClickListener(thumbClickListener);
            this.image2.setOnClickListener(thumbClickListener);
            this.image3.setOnClickListener(thumbClickListener);
            this.image4.setOnClickListener(thumbClickListener);
            // Taps on the bottom area go to onClickShop on the view model.
            this.mBottomLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // Bit order differs from view order. image1 shows firstImage (bit 0x10), while
            // image4 shows fourthImage (bit 0x2).
            ImageBinder.loadImageResizing(this.image1, firstImage);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            ImageBinder.loadImageResizing(this.image2, secondImage);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            ImageBinder.loadImageResizing(this.image3, thirdImage);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            ImageBinder.loadImageResizing(this.image4, fourthImage);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ImageView view = this.iconImage;
            // Unlike the thumbnails, the icon is given a placeholder drawable, fetched again on
            // each call.
            ImageBinder.loadImageWithPlaceholder(view, shopImage, AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_shop_none_48));
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // A null model or a null name sets null text.
            TextViewBindingAdapter.setText(this.titleText, shopName);
        }
    }

    /**
     * Used while the shop is followed; a click calls onClickUnfollow. setValue returns null for a
     * null model, and onClick relies on a non-null model having been set.
     */
    public static class FollowClickListener implements View.OnClickListener {
        private ShopImagesViewModel value;
        public FollowClickListener setValue(ShopImagesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickUnfollow(arg0);
        }
    }
    /**
     * Used while the shop is not followed; a click calls onClickFollow on the view model.
     */
    public static class UnfollowClickListener implements View.OnClickListener {
        private ShopImagesViewModel value;
        public UnfollowClickListener setValue(ShopImagesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickFollow(arg0);
        }
    }
    /**
     * Shared by the four thumbnails; passes the tapped view on to onClickImage.
     */
    public static class ThumbClickListener implements View.OnClickListener {
        private ShopImagesViewModel value;
        public ThumbClickListener setValue(ShopImagesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickImage(arg0);
        }
    }
    /**
     * Set on the bottom layout; passes clicks on to onClickShop.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private ShopImagesViewModel value;
        public ItemClickListener setValue(ShopImagesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickShop(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable; other ids return false.
        if (BR.item == variableId) {
            setItem((ShopImagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
