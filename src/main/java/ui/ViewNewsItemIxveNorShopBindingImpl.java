/*
 * Binds a IxveNorShopAdNewsItem, held as mDetail, to a shop card: a photo from its gridImage field
 * with a placeholder, a thumbnail from its highImage field shown only when hasShopAdImage is true,
 * name and price texts, and a container click that is forwarded to the item. setDetail registers
 * the item and marks bit 0x4, while the item's property notifications and the two fields' value
 * changes mark narrower bits through onFieldChange. executeBindings snapshots and clears the bits,
 * reads only what the set bits require, re-subscribes the two field slots to the item's current
 * fields, and then writes the views. The bits are 0x1 gridImage, 0x2 highImage, 0x4 mDetail, 0x8
 * name, 0x10 price, 0x20 hasImage and 0x40 full refresh.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;
import app.news.IxveNorShopAdNewsItem;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * onFieldChange casts a plain Object to the generic ObservableField type, which would otherwise
 * raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class ViewNewsItemIxveNorShopBindingImpl extends RoundImageDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout container;
    /**
     * Created on the first bind with a non-null mDetail, then reused; setItem retargets it on each
     * later bind.
     */
    private ThumbnailClickListener clickListener;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x40.
     */
    private long dirtyFlags = -1L;

    public ViewNewsItemIxveNorShopBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the photo, 2 the name, 3 the price and 4 the
        // thumbnail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemIxveNorShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 is the gridImage field, 1 the highImage field
        // and 2 the mDetail, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RoundImageView) bindings[1]
            , (DynamicImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.photo.setTag(null);
        this.thumbnail.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of dirtyFlags takes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 forces every block below to run, because each mask contains it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration; returning true asks the
        // binding to rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onThumbChanged((ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onUrlChanged((ObservableField<ImageUrlData>) object, fieldId);
            case 2 :
                return onItemChanged((IxveNorShopAdNewsItem) object, fieldId);
        }
        return false;
    }
    /**
     * For slot 0, the gridImage field: 0x1 & 0x45 is nonzero but 0x1 & 0x46 is zero, so a new
     * value reloads only the photo and leaves the thumbnail alone.
     */
    private boolean onThumbChanged(ObservableField<ImageUrlData> Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For slot 1, the highImage field: 0x2 falls only in mask 0x46, so only the thumbnail is
     * reloaded.
     */
    private boolean onUrlChanged(ObservableField<ImageUrlData> Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The logoImage and mainImage properties set the same bits as the gridImage and highImage
     * field slots, 0x1 and 0x2. Either kind of change reloads the matching image.
     */
    private boolean onItemChanged(IxveNorShopAdNewsItem Item, int fieldId) {
        // Every mask in executeBindings contains 0x4, so a whole-object notification refreshes
        // every view on the card.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.logoImage) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            // 0x8 appears only in mask 0x4c, so a name change updates nameText alone.
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.formattedPrice) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hasImage) {
            synchronized(this) {
                // 0x20 appears only in mask 0x64, so this changes the thumbnail's visibility
                // without reloading its image.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mainImage) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDetail(IxveNorShopAdNewsItem Item) {
        // Registering before the assignment moves the subscription from the old item to the new
        // one; a null item only unregisters.
        updateRegistration(2, Item);
        this.mDetail = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs anyone observing this binding's detail variable, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local copy shadows the field, so the extra bits set further down never reach the
        // shared state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageUrlData itemGridImageValue = null;
        ImageUrlData itemHighImageValue = null;
        String itemName = null;
        String itemFormattedPrice = null;
        ThumbnailClickListener itemOnClick = null;
        int itemHasImageViewVISIBLEViewGONE = 0;
        IxveNorShopAdNewsItem Item = this.mDetail;

        // 0x7f covers bits 0x1 through 0x40, so every value read is skipped only when no
        // notification bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x45 combines the grid image field, the mDetail and full.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<ImageUrlData> itemGridImage = null;

                    if (Item != null) {
                        // read mDetail.gridImage
                        itemGridImage = Item.gridImage;
                    }
                // This runs even when the field is null, so a replaced mDetail's field no longer
                // triggers rebinds.
                updateRegistration(0, itemGridImage);


                    if (itemGridImage != null) {
                        // read mDetail.gridImage.value
                        itemGridImageValue = itemGridImage.get();
                    }
            }
            // Mask 0x44 means the click target is refreshed only when the mDetail changes or on a
            // full rebind.
            if ((dirtyFlags & 0x44L) != 0) {

                    if (Item != null) {
                        if (clickListener == null) {
                            clickListener = new ThumbnailClickListener();
                        }
                        // When the mDetail is null, itemOnClick stays null and the container loses
                        // its click listener.
                        itemOnClick = clickListener.setItem(Item);
                    }
            }
            // Mask 0x54 is the mDetail, formattedPrice and full-refresh bits.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (Item != null) {
                        // read mDetail.formattedPrice
                        itemFormattedPrice = Item.getShopAdBody();
                    }
            }
            // Mask 0x64 is the mDetail, hasImage and full-refresh bits.
            if ((dirtyFlags & 0x64L) != 0) {
                boolean itemHasImage = false;

                    if (Item != null) {
                        // read mDetail.hasImage
                        itemHasImage = Item.hasShopAdImage();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(itemHasImage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // A null mDetail is treated as having no image, so the thumbnail is GONE.
                    itemHasImageViewVISIBLEViewGONE = ((itemHasImage) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x46 pairs the highImage field bit with the mDetail and full-refresh bits, so
            // the thumbnail is reloaded in any of those cases.
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<ImageUrlData> itemHighImage = null;

                    if (Item != null) {
                        // read mDetail.highImage
                        itemHighImage = Item.highImage;
                    }
                // Slot 1 follows the current highImage field, so its value changes set 0x2 and
                // reload the thumbnail.
                updateRegistration(1, itemHighImage);


                    if (itemHighImage != null) {
                        // read mDetail.highImage.value
                        itemHighImageValue = itemHighImage.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (Item != null) {
                        // read mDetail.name
                        itemName = Item.getShopAdTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The photo gets the ic_shop_none_40 placeholder. The thumbnail load below passes
            // none.
            ImageBinder.loadImageWithPlaceholder(this.photo, itemGridImageValue, AppCompatResources.getDrawable(this.photo.getContext(), R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Visibility and loading are separate: under mask 0x46 the thumbnail can still be
            // loaded while it is GONE.
            this.thumbnail.setVisibility(itemHasImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ImageBinder.loadImageResizing(this.thumbnail, itemHighImageValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.container.setOnClickListener(itemOnClick);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // A null mDetail leaves itemName null, and that null is passed to the text view.
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemFormattedPrice);
        }
    }

    /**
     * onClick uses value unchecked. setItem returns null when given null, so an attached listener
     * always holds a mDetail.
     */
    public static class ThumbnailClickListener implements View.OnClickListener {
        private IxveNorShopAdNewsItem value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
        /**
         * Returning this for a non-null item lets the caller attach the instance it just
         * retargeted.
         */
        public ThumbnailClickListener setItem(IxveNorShopAdNewsItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.detail is accepted; other ids return false so the caller knows this layout has
        // no such variable.
        if (BR.detail == variableId) {
            setDetail((IxveNorShopAdNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
