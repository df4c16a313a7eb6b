/*
 * Binds a NewsBriraRaItem to a card with a round logo image, a resizing main image, a name text, a
 * price text and a click handler on the root frame. Three watched objects feed onFieldChange: the
 * logo field, the main image field and mItem itself. Each change sets bits in dirtyFlags, and
 * setItem and invalidateAll set bits too and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads only the values whose bits are set, then pushes them to the
 * views. The dirty bits are the only state passed from the change callbacks to the rebind.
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
import app.news.NewsBriraRaItem;
import androidx.appcompat.content.res.AppCompatResources;

@SuppressWarnings("unchecked")
public class ViewNewsItemBriraRaBindingImpl extends RoundImagePriceBinding {

    /**
     * Both are null: no included layouts and no extra view ids are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout container;
    /**
     * One listener is created lazily and reused. Each rebind points it at the current mItem rather
     * than allocating a new one.
     */
    private ImageClickListener clickListener;

    /**
     * Bits: 0x1 logo field, 0x2 main image field, 0x4 mItem, 0x8 name, 0x10 formattedPrice, 0x20
     * hasImage, 0x40 full rebind. Starting at -1 sets every bit, so hasPendingBindings reports
     * true until the first executeBindings clears them.
     */
    private long dirtyFlags = -1L;

    public ViewNewsItemBriraRaBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root frame, and the other four are cast and handed to the
        // superclass by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemBriraRaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: 0 the logo field, 1 the main
        // image field, 2 mItem, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (RoundImageView) bindings[1]
            , (DynamicImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Tags are cleared once mapBindings has located the views and they are held in fields.
        this.photo.setTag(null);
        this.thumbnail.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind, so every view gets a value even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
                // Assignment rather than OR: 0x40 alone passes every mask in executeBindings,
                // since each mask includes it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; returning true makes the framework
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onThumbChanged((ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onUrlChanged((ObservableField<ImageUrlData>) object, fieldId);
            case 2 :
                return onImageChanged((NewsBriraRaItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled here; the bit 0x1 is shared with the logoImage property of mItem, so
     * both paths refresh the same view.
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
     * Each property of mItem maps to the bit of the value it affects. logoImage and mainImage
     * reuse the bits of their observable fields (0x1, 0x2), so replacing a field object and
     * changing its value take the same path.
     */
    private boolean onImageChanged(NewsBriraRaItem Image, int fieldId) {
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
    public void setItem(NewsBriraRaItem Item) {
        // Moves slot 2's listener from the previous mItem to the new one before storing it; a null
        // mItem just removes the listener.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving while the views are written set
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageUrlData itemLogoImageValue = null;
        ImageUrlData itemMainImageValue = null;
        String itemName = null;
        String itemFormattedPrice = null;
        ImageClickListener itemOnClick = null;
        int itemHasImageViewVISIBLEViewGONE = 0;
        // mItem is read once, so every branch below works from the same item.
        NewsBriraRaItem Item = this.mItem;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x45 combines the logo field, the mItem and full.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<ImageUrlData> itemLogoImage = null;

                    if (Item != null) {
                        // read mItem.logoImage
                        itemLogoImage = Item.getShopImage();
                    }
                // This runs even for a null field, so the listener leaves the logo field of a
                // replaced mItem.
                updateRegistration(0, itemLogoImage);


                    if (itemLogoImage != null) {
                        // read mItem.logoImage.value
                        itemLogoImageValue = itemLogoImage.get();
                    }
            }
            // Mask 0x44 means the click target changes only when the mItem is replaced or on a full
            // rebind.
            if ((dirtyFlags & 0x44L) != 0) {

                    if (Item != null) {
                        if (clickListener == null) {
                            clickListener = new ImageClickListener();
                        }
                        // For a null mItem, itemOnClick stays null and the container's click
                        // listener is cleared below.
                        itemOnClick = clickListener.setItem(Item);
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (Item != null) {
                        // read mItem.formattedPrice
                        itemFormattedPrice = Item.getBody();
                    }
            }
            // Example: a hasImage change sets 0x20; 0x64 matches, so hasNewsImage is read again
            // and the thumbnail visibility is set, while the texts and images are left alone.
            if ((dirtyFlags & 0x64L) != 0) {
                boolean itemHasImage = false;

                    if (Item != null) {
                        // read mItem.hasImage
                        itemHasImage = Item.hasNewsImage();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(itemHasImage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // A null mItem counts as having no image, so the thumbnail is GONE.
                    itemHasImageViewVISIBLEViewGONE = ((itemHasImage) ? (View.VISIBLE) : (View.GONE));
            }
            // The main image field is registered again in slot 1 on each pass, so a new field
            // object from getNewsImage replaces the old one as the watched source.
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<ImageUrlData> itemMainImage = null;

                    if (Item != null) {
                        // read mItem.mainImage
                        itemMainImage = Item.getNewsImage();
                    }
                updateRegistration(1, itemMainImage);


                    if (itemMainImage != null) {
                        // read mItem.mainImage.value
                        itemMainImageValue = itemMainImage.get();
                    }
            }
            // Example: a name change sets 0x8; only 0x4c matches, so only getTitle is read and
            // only nameText is rewritten below.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (Item != null) {
                        // read mItem.name
                        itemName = Item.getTitle();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask used for its read, so
        // no view takes a value left at its default by a skipped read.
        if ((dirtyFlags & 0x45L) != 0) {
            // The logo value can be null; it is passed to ImageBinder along with the
            // ic_shop_none_40 drawable as the placeholder.
            ImageBinder.loadImageWithPlaceholder(this.photo, itemLogoImageValue, AppCompatResources.getDrawable(this.photo.getContext(), R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.thumbnail.setVisibility(itemHasImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ImageBinder.loadImageResizing(this.thumbnail, itemMainImageValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.container.setOnClickListener(itemOnClick);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemFormattedPrice);
        }
    }

    /**
     * onClick dereferences value without a check. setItem returns null for a null mItem, so its
     * result attached as a listener always has an mItem.
     */
    public static class ImageClickListener implements View.OnClickListener {
        private NewsBriraRaItem value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
        public ImageClickListener setItem(NewsBriraRaItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.item; any other id is ignored and reported as not set.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NewsBriraRaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
