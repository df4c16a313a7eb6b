/*
 * Binds a ShippingNewsItem to a news card with a round avatar image, a name text, a count text and
 * four square grid images. The item's gridImage field, imageVisibility list and images list are
 * observed in slots 0 to 2, and the item itself in slot 3; each change callback only sets a bit in
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, re-reads the
 * properties the set bits cover, re-registers the observables it reads from the current item, and
 * writes the results to the views. Bit 128, set by invalidateAll, reruns all steps.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapters.ImageBinder;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.news.ShippingNewsItem;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewNewsItemShippingBindingImpl extends ItemDetailImagesBinding  {

    /**
     * Both are null, so mapBindings collects only the views the layout tags for binding, with no
     * includes and no extra ids.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listener
    private OnClickListenerImpl listener;
    /**
     * Bit layout: 1 gridImage, 2 imageVisibility, 4 images, 8 item replaced or fully changed, 16
     * shippingTitle, 32 itemsMoreLabel, 64 moreItems, 128 full rebind. It starts at -1, with all
     * bits set, until the constructor's invalidateAll narrows it to 128.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 8 bound views under root and passes them to the private constructor.
     */
    public ViewNewsItemShippingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemShippingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order follows the layout: 0 root FrameLayout, 1 avatar, 2 nameText, 3 to 6 image1
        // to image4, 7 countText. The 4 is the number of observable slots that onFieldChange
        // handles.
        super(bindingComponent, root, 4
            , (SquareRoundImageView) bindings[3]
            , (SquareRoundImageView) bindings[4]
            , (SquareRoundImageView) bindings[5]
            , (SquareRoundImageView) bindings[6]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        // Links this binding to root so it can be found from the view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask in executeBindings; assigning it rather than OR-ing discards
            // any narrower bits, which it covers anyway.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means the views do not yet match the item.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeImageField((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeEnabledField((androidx.databinding.ObservableList<Boolean>) object, fieldId);
            case 2 :
                return onChangeImageDataField((androidx.databinding.ObservableList<ImageUrlData>) object, fieldId);
            case 3 :
                return onChangeViewModel((ShippingNewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageField(androidx.databinding.ObservableField<ImageUrlData> ImageField, int fieldId) {
        // A change to the observed gridImage field sets bit 1, which reloads the avatar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledField(androidx.databinding.ObservableList<Boolean> EnabledField, int fieldId) {
        // Bit 2 reruns the four image visibility steps.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageDataField(androidx.databinding.ObservableList<ImageUrlData> ImageDataField, int fieldId) {
        // Bit 4 re-reads the images list and reloads all four grid images.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets the bit of the one step that depends on it. For example, shippingTitle
     * sets 16, which only mask 0x98 contains, so only nameText is rewritten; an unknown id returns
     * false.
     */
    private boolean onChangeViewModel(ShippingNewsItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.gridImage) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.shippingTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.images) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.itemsMoreLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.moreItems) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ShippingNewsItem paramItem) {
        // Re-points slot 3 at the new item so its property notifications arrive here; bit 8 is in
        // every mask, so the whole card is rebound from the new item.
        updateRegistration(3, paramItem);
        this.item = paramItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding's item variable see the change.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits inside the lock keeps any change made during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShippingNewsItem paramItem = item;
        // Each of these is applied to a view only under the mask that computed it, so the initial
        // nulls and zeros are never written unchanged.
        ImageUrlData gridImageData = null;
        ImageUrlData image1Data = null;
        ImageUrlData image2Data = null;
        ImageUrlData image3Data = null;
        ImageUrlData image4Data = null;
        int image1Visibility = 0;
        int image2Visibility = 0;
        int image3Visibility = 0;
        int image4Visibility = 0;
        int countViewVisibility = 0;
        OnClickListenerImpl paramItemOnClickListener = null;
        String paramItemItemsMoreLabel = null;
        String paramItemShippingTitle = null;
        // 0xff covers every change bit; each inner mask pairs 128 and 8 with the bit of one
        // property.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                androidx.databinding.ObservableField<ImageUrlData> gridImage = null;

                    // gridImage is read directly from the item's field, and registering it in slot
                    // 0 means value changes on that field reach onChangeImageField.
                    if (paramItem != null) {
                        // read paramItem.gridImage
                        gridImage = paramItem.gridImage;
                    }
                    updateRegistration(0, gridImage);

                if (gridImage != null) {
                    // read gridImage.get()
                    gridImageData = gridImage.get();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                androidx.databinding.ObservableList<Boolean> imageVisibility = null;
                Boolean image1Visible = null;
                Boolean image2Visible = null;
                Boolean image3Visible = null;
                Boolean image4Visible = null;

                    if (paramItem != null) {
                        // read paramItem.imageVisibility
                        imageVisibility = paramItem.imageVisibility;
                    }
                    updateRegistration(1, imageVisibility);

                    // List index 0 drives image1, 1 image2, 2 image3 and 3 image4. getFromList
                    // gives null for a null list or an index past the end, and safeUnbox maps null
                    // to false. For example [false, true, true, true] hides only image1, while an
                    // empty list hides all four.
                    if (imageVisibility != null) {
                        image4Visible = androidx.databinding.ViewDataBinding.getFromList(imageVisibility, 3);
                        image2Visible = androidx.databinding.ViewDataBinding.getFromList(imageVisibility, 1);
                        image3Visible = androidx.databinding.ViewDataBinding.getFromList(imageVisibility, 2);
                        image1Visible = androidx.databinding.ViewDataBinding.getFromList(imageVisibility, 0);
                    }

                    boolean image4Shown = androidx.databinding.ViewDataBinding.safeUnbox(image4Visible);
                    boolean image2Shown = androidx.databinding.ViewDataBinding.safeUnbox(image2Visible);
                    boolean image3Shown = androidx.databinding.ViewDataBinding.safeUnbox(image3Visible);
                    boolean image1Shown = androidx.databinding.ViewDataBinding.safeUnbox(image1Visible);
                if((dirtyFlags & 0x8aL) != 0) {
                    if(image4Shown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(image2Shown) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(image3Shown) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(image1Shown) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // INVISIBLE rather than GONE keeps hidden cells occupying their grid position.
                    image4Visibility = ((image4Shown) ? (View.VISIBLE) : (View.INVISIBLE));
                    image2Visibility = ((image2Shown) ? (View.VISIBLE) : (View.INVISIBLE));
                    image3Visibility = ((image3Shown) ? (View.VISIBLE) : (View.INVISIBLE));
                    image1Visibility = ((image1Shown) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xc8 is 128, 64 (moreItems) and 8, so countText visibility follows hasMoreItems;
            // with no item it stays false and the count is INVISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {
                boolean hasMoreItems = false;

                    if (paramItem != null) {
                        // read paramItem.hasMoreItems()
                        hasMoreItems = paramItem.hasMoreItems();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(hasMoreItems) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    countViewVisibility = ((hasMoreItems) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The listener is created once and reused, with only its item replaced. With a null
            // item paramItemOnClickListener stays null.
            if ((dirtyFlags & 0x88L) != 0 && paramItem != null) {
                // read paramItem.onClick
                listener = ((listener) != null) ? listener : new OnClickListenerImpl();
                paramItemOnClickListener = listener.setValue(paramItem);
            }
            // 0xa8 is 128, 32 (itemsMoreLabel) and 8; with no item the label stays null.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (paramItem != null) {
                        // read paramItem.getItemsMoreLabel()
                        paramItemItemsMoreLabel = paramItem.getItemsMoreLabel();
                    }
            }
            // images is observed in slot 2 so that changes to the list's contents set bit 4.
            if ((dirtyFlags & 0x8cL) != 0) {
                androidx.databinding.ObservableList<ImageUrlData> images = null;

                    if (paramItem != null) {
                        // read paramItem.images
                        images = paramItem.images;
                    }
                    updateRegistration(2, images);

                    // Entries map by index to image1 to image4, and missing entries come back
                    // null.
                    if (images != null) {
                        image2Data = androidx.databinding.ViewDataBinding.getFromList(images, 1);
                        image4Data = androidx.databinding.ViewDataBinding.getFromList(images, 3);
                        image3Data = androidx.databinding.ViewDataBinding.getFromList(images, 2);
                        image1Data = androidx.databinding.ViewDataBinding.getFromList(images, 0);
                    }
            }
            // 0x98 is 128, 16 (shippingTitle) and 8.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (paramItem != null) {
                        // read paramItem.getShippingTitle()
                        paramItemShippingTitle = paramItem.getShippingTitle();
                    }
            }
        }
        // Visibility and image loading run under separate masks, so a visibility-only change does
        // not reload any image.
        if ((dirtyFlags & 0x8aL) != 0) {

            this.image1.setVisibility(image1Visibility);
            this.image2.setVisibility(image2Visibility);
            this.image3.setVisibility(image3Visibility);
            this.image4.setVisibility(image4Visibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            ImageBinder.loadImageResizing(this.image1, image1Data);
            ImageBinder.loadImageResizing(this.image2, image2Data);
            ImageBinder.loadImageResizing(this.image3, image3Data);
            ImageBinder.loadImageResizing(this.image4, image4Data);
        }
        // ic_shop_none_40 is handed to ImageBinder as the avatar placeholder, alongside the
        // gridImage value, which may be null.
        if ((dirtyFlags & 0x89L) != 0) {

            ImageBinder.loadImageWithPlaceholder(this.avatar, gridImageData, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_shop_none_40));
        }
        // A null listener, coming from a null item, removes any click handler from an earlier
        // bind.
        if ((dirtyFlags & 0x88L) != 0) {

            this.rootLayout.setOnClickListener(paramItemOnClickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, paramItemShippingTitle);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.countText, paramItemItemsMoreLabel);
        }
        // The count text and its visibility are set under different masks, so a moreItems change
        // leaves the label text alone.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.countText.setVisibility(countViewVisibility);
        }
    }
    /**
     * Forwards root clicks to the bound item; setValue returns null for a null item so the result
     * can be passed straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShippingNewsItem viewModel;
        public OnClickListenerImpl setValue(ShippingNewsItem value) {
            viewModel = value;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled; any other id yields false.
        if (BR.item == variableId) {
            setItem((ShippingNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
