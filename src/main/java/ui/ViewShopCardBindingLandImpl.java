/*
 * Binds a ShopCardViewModel onto a shop card for a layout with the same view slots: the card's
 * click and name, four grid images sized from the model's margins, a fifth image loaded through
 * the forced placeholder loader, and an included follow button. Observed sources sit under local
 * ids 0 to 6, and each change handler sets one bit, leaving the work to executeBindings. That
 * method swaps the bits out under the object lock, re-reads and re-registers only the sources
 * whose masks match, and writes only the views under those masks. The masks are written in
 * decimal; for example, 192 is the item bit 64 plus the all bit 128.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.ShopCardViewModel;
import app.couponlist.ShopFollowViewModel;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewShopCardBindingLandImpl extends ImageListBinding {
    /**
     * Index 5 hosts the included view_follow_button layout, whose binding fills slot 8 of the ten.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * pane_content is mapped to slot 9, which becomes the LinearLayout given to the parent.
     */
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final CardView cardView;
    /**
     * Created on the first pass with a model and kept, so later passes rebind the same listener.
     */
    private ClickHandler clickHandler;
    /**
     * Bits: 1 first item images, 2 follow helper, 4 second item images, 8 third, 16 fourth, 32
     * grid images, 64 item, 128 all. The constructor sets this to -1, and invalidateAll then
     * narrows it to 128.
     */
    private long dirtyFlags;
    /**
     * The included follow button's binding, flushed at the end of every pass.
     */
    private final DialogButtonsBinding followButton;

    /**
     * Forwards card clicks to the model last given to setModel.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ShopCardViewModel model;

        // Returns null without a model so that no click listener gets attached.
        public ClickHandler setModel(ShopCardViewModel shopCardViewModel) {
            this.model = shopCardViewModel;
            return shopCardViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The handler becomes the card's listener only after setModel returned it, which needs
            // a non-null model.
            this.model.onShopClick(view);
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(5, new String[]{"view_follow_button"}, new int[]{8}, new int[]{R.layout.view_follow_button});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.pane_content, 9);
    }

    public ViewShopCardBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a ten-entry array with the root's views and the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ViewShopCardBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids. The views are cast from slots 1 to 7 and 9, in
        // the order the parent expects.
        super(bindingComponent, root, 7, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (LinearLayout) bindings[9], (RelativeLayout) bindings[5], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        // The tags used to find views during mapping are reset to null.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.followButton = (DialogButtonsBinding) bindings[8];
        // Makes this binding the follow button's container, so the child's rebind requests go
        // through it.
        setContainedBinding(this.followButton);
        this.linearLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Marks everything with 128 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any of its own bits remains or the child has pending bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.followButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone matches every mask below, so any earlier bits are replaced rather than
            // kept.
            this.dirtyFlags = 128;
        }
        this.followButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration id. The pairing of ids and sources is fixed by the
        // updateRegistration calls in executeBindings and setItem.
        switch (localFieldId) {
            case 0:
                return onChangeLogoImage((ObservableField<ImageUrlData>) object, fieldId);
            case 1:
                return onChangeFollowData((ShopFollowViewModel) object, fieldId);
            case 2:
                return onChangeAvatarImage((ObservableField<ImageUrlData>) object, fieldId);
            case 3:
                return onChangeBannerImage((ObservableField<ImageUrlData>) object, fieldId);
            case 4:
                return onChangeHeaderImage((ObservableField<ImageUrlData>) object, fieldId);
            case 5:
                return onChangeFooterImage((ObservableField<ImageUrlData>) object, fieldId);
            case 6:
                return onChangeModel((ShopCardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 6. Only whole-object changes (BR._all) set bit 64, which lies in every mask from 192 to
     * 224, so all views refresh; single-property notifications return false.
     */
    private boolean onChangeModel(ShopCardViewModel object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Id 1. Bit 2 only hands the helper to the follow button again.
     */
    private boolean onChangeFollowData(ShopFollowViewModel object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 0, the first item images field; bit 1 reloads firstImage.
     */
    private boolean onChangeLogoImage(ObservableField<ImageUrlData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Id 3, the third item images. With only bit 8 set, 200 & 8 matches but 192 & 8 does not, so
     * secondImage reloads while the margins, text and listener stay untouched.
     */
    private boolean onChangeBannerImage(ObservableField<ImageUrlData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Id 4, the fourth item images; bit 16 reloads thirdImage.
     */
    private boolean onChangeHeaderImage(ObservableField<ImageUrlData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Id 5, the grid images; bit 32 reloads fourthImage.
     */
    private boolean onChangeFooterImage(ObservableField<ImageUrlData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Id 2, the second item images; bit 4 reloads fifthImage through the forced placeholder
     * loader.
     */
    private boolean onChangeAvatarImage(ObservableField<ImageUrlData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setItem(ShopCardViewModel item) {
        // Moves the id 6 registration to the new item; a null item leaves nothing observed under
        // that id.
        updateRegistration(6, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Notifies observers of this binding that the item variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping under the lock keeps bits raised during this pass set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopCardViewModel model = this.item;
        ImageUrlData gridImage = null;
        Integer rightMargin;
        ClickHandler clickHandler;
        Integer leftMargin;
        ImageUrlData firstItemImage;
        ImageUrlData secondItemImage;
        ImageUrlData thirdItemImage;
        ImageUrlData fourthItemImage;
        ShopFollowViewModel followHelper;
        String shopName;
        // 255 covers all eight bits. When none is set, every value is null and no view is written
        // below except the child flush.
        if ((255 & dirtyFlags) != 0) {
            // With a null model, or when neither bit 64 nor bit 128 is set, the margins, handler
            // and name stay null. If mask 192 matches with a null model, those nulls are then
            // written, which clears the listener and the text.
            if ((192 & dirtyFlags) != 0 && model != null) {
                rightMargin = model.getRightMargin();
                ClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    this.clickHandler = handler;
                }
                // setModel returns the handler itself for a non-null model, and that becomes the
                // card's listener.
                clickHandler = handler.setModel(model);
                leftMargin = model.getLeftMargin();
                shopName = model.getShopName();
            } else {
                rightMargin = null;
                clickHandler = null;
                leftMargin = null;
                shopName = null;
            }
            if ((193 & dirtyFlags) != 0) {
                // A null model gives a null field, and registering null drops the observer on the
                // previous field.
                ObservableField<ImageUrlData> firstItemImages = model != null ? model.getFirstItemImages() : null;
                updateRegistration(0, firstItemImages);
                firstItemImage = firstItemImages != null ? firstItemImages.get() : null;
            } else {
                firstItemImage = null;
            }
            if ((194 & dirtyFlags) != 0) {
                followHelper = model != null ? model.getFollowHelper() : null;
                updateRegistration(1, followHelper);
            } else {
                followHelper = null;
            }
            if ((196 & dirtyFlags) != 0) {
                ObservableField<ImageUrlData> secondItemImages = model != null ? model.getSecondItemImages() : null;
                updateRegistration(2, secondItemImages);
                secondItemImage = secondItemImages != null ? secondItemImages.get() : null;
            } else {
                secondItemImage = null;
            }
            if ((200 & dirtyFlags) != 0) {
                ObservableField<ImageUrlData> thirdItemImages = model != null ? model.getThirdItemImages() : null;
                updateRegistration(3, thirdItemImages);
                thirdItemImage = thirdItemImages != null ? thirdItemImages.get() : null;
            } else {
                thirdItemImage = null;
            }
            if ((208 & dirtyFlags) != 0) {
                ObservableField<ImageUrlData> fourthItemImages = model != null ? model.getFourthItemImages() : null;
                updateRegistration(4, fourthItemImages);
                fourthItemImage = fourthItemImages != null ? fourthItemImages.get() : null;
            } else {
                fourthItemImage = null;
            }
            // gridImage keeps its initial null when this mask misses, just as the other values do
            // through their else branches.
            if ((224 & dirtyFlags) != 0) {
                ObservableField<ImageUrlData> gridImages = model != null ? model.getGridImages() : null;
                updateRegistration(5, gridImages);
                if (gridImages != null) {
                    gridImage = gridImages.get();
                }
            }
        } else {
            shopName = null;
            rightMargin = null;
            clickHandler = null;
            leftMargin = null;
            firstItemImage = null;
            gridImage = null;
            fourthItemImage = null;
            followHelper = null;
            secondItemImage = null;
            thirdItemImage = null;
        }

        // The right margin sets each grid image's width and the left margin its height; fifthImage
        // keeps its size.
        if ((192 & dirtyFlags) != 0) {
            ImageBinder.setViewWidth(this.firstImage, rightMargin);
            ImageBinder.setViewHeight(this.firstImage, leftMargin);
            ImageBinder.setViewWidth(this.secondImage, rightMargin);
            ImageBinder.setViewHeight(this.secondImage, leftMargin);
            ImageBinder.setViewWidth(this.thirdImage, rightMargin);
            ImageBinder.setViewHeight(this.thirdImage, leftMargin);
            ImageBinder.setViewWidth(this.fourthImage, rightMargin);
            ImageBinder.setViewHeight(this.fourthImage, leftMargin);
            this.cardView.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.text, shopName);
        }
        if ((193 & dirtyFlags) != 0) {
            ImageBinder.loadImageResizing(this.firstImage, firstItemImage);
        }
        // secondImage shows the third item's images and thirdImage the fourth's, matching bits 8
        // and 16.
        if ((200 & dirtyFlags) != 0) {
            ImageBinder.loadImageResizing(this.secondImage, thirdItemImage);
        }
        if ((208 & dirtyFlags) != 0) {
            ImageBinder.loadImageResizing(this.thirdImage, fourthItemImage);
        }
        if ((224 & dirtyFlags) != 0) {
            ImageBinder.loadImageResizing(this.fourthImage, gridImage);
        }
        if ((196 & dirtyFlags) != 0) {
            // The second item's images go through the forced variant, with ic_shop_none_48 fetched
            // from fifthImage's context as the placeholder.
            ImageBinder.loadImageWithPlaceholderForce(this.fifthImage, secondItemImage, AppCompatResources.getDrawable(this.fifthImage.getContext(), R.drawable.ic_shop_none_48));
        }
        if ((dirtyFlags & 194) != 0) {
            // This only assigns the helper; the child applies it in the flush below.
            this.followButton.setViewModel(followHelper);
        }
        // Runs on every pass, so changes recorded by the child alone are applied too.
        ViewDataBinding.executeBindingsOn(this.followButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.item; any other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ShopCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
