/*
 * Binds a ReplyingReviewNewsItem to a frame holding a cover image, an avatar, a title and a body
 * text. Three observable slots feed onFieldChange: the gridImage field, the highImage field and
 * the item itself. Each change sets a bit in mDirtyFlags, and executeBindings, run after
 * requestRebind, refreshes only the views whose masks contain a set bit. Bit 0x40 from
 * invalidateAll lies in every mask, forcing a full refresh. The cover loader is given a
 * placeholder drawable, the avatar is shown only when the item reports a high image, and taps on
 * the frame reach the item through a reusable ItemClickListener.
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

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RoundImageView;
import app.news.ReplyingReviewNewsItem;
import androidx.appcompat.content.res.AppCompatResources;
import adapters.ImageBinder;

public class ViewNewsItemReplyReviewBindingImpl extends ProfileHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout imageContainer;
    // variables
    private ItemClickListener mItemClickListener;

    public ViewNewsItemReplyReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemReplyReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for gridImage, 1 for highImage and 2 for the
        // item.
        super(bindingComponent, root, 3
            , (in.thebase.base.view.widget.RoundImageView) bindings[3]
            , (in.thebase.base.view.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        // Slot 0 of the bindings array is the root frame, which also receives the click listener.
        this.imageContainer = (android.widget.FrameLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starts with 0x40 so the first pass fills every view; with no item set yet, the avatar is
        // hidden, both texts are null and the cover loader gets a null image along with its
        // placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x40 is in every mask tested in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that executeBindings takes when it reads and clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewData(ReplyingReviewNewsItem viewData) {
        // Points slot 2 at the new item so its property changes reach onChangeViewData; bit 0x4
        // lies in every mask, so all views refresh.
        updateRegistration(2, viewData);
        this.viewData = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateRegistration: 0 is gridImage, 1 is highImage
        // and 2 is the item.
        switch (localFieldId) {
            case 0 :
                return onChangeGridImage((androidx.databinding.ObservableField<in.thebase.base.models.ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeHighImage((androidx.databinding.ObservableField<in.thebase.base.models.ImageUrlData>) object, fieldId);
            case 2 :
                return onChangeViewData((ReplyingReviewNewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGridImage(androidx.databinding.ObservableField<in.thebase.base.models.ImageUrlData> ViewDataGridImage, int fieldId) {
        // A new value in gridImage sets 0x1, which is found only in mask 0x45, so only the cover
        // is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighImage(androidx.databinding.ObservableField<in.thebase.base.models.ImageUrlData> ViewDataHighImage, int fieldId) {
        // 0x2 is found only in mask 0x46, so only the avatar image is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewData(ReplyingReviewNewsItem ViewData, int fieldId) {
        // Each item property id sets one bit: subtitle sets 0x20 for the body text, title sets 0x8
        // for the title, highIcon sets 0x10 for the avatar visibility, and header and gridImage
        // both share 0x1 with the cover reload.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.header) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.gridImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.highIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step lets a change that arrives mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyingReviewNewsItem viewData = this.viewData;
        ObservableField<ImageUrlData> viewDataGridImage = null;
        ObservableField<ImageUrlData> viewDataHighImage = null;
        ImageUrlData viewDataGridImageGet = null;
        ImageUrlData viewDataHighImageGet = null;
        ItemClickListener viewDataOnItemClick = null;
        java.lang.String viewDataTitle = null;
        java.lang.String viewDataSubtitle = null;
        boolean viewDataHighIcon = false;
        int viewDataHighIconViewVISIBLEViewGONE = 0;

        // 0x7f spans bits 0x1 through 0x40. Example: after a highIcon change only 0x10 is set, so
        // only the 0x54 block runs and only the avatar's visibility is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewData != null) {
                        // read viewData.gridImage
                        viewDataGridImage = viewData.gridImage;
                    }
                    // Re-registered on each pass so slot 0 follows the gridImage field of the
                    // current item; a null item or field leaves the cover image data null.
                    updateRegistration(0, viewDataGridImage);

                    if (viewDataGridImage != null) {
                        // read viewData.gridImage.get()
                        viewDataGridImageGet = viewDataGridImage.get();
                    }
            }
            if ((dirtyFlags & 0x44L) != 0) {

                    // The listener object is created once and reused, with only its item replaced;
                    // with a null item the result stays null, which clears the frame's click
                    // listener.
                    if (viewData != null) {
                        // read viewData::onItemClick
                        viewDataOnItemClick = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).setValue(viewData));
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewData != null) {
                        viewDataSubtitle = viewData.getBody();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewData != null) {
                        viewDataHighIcon = viewData.hasHighImageFlag();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewDataHighIcon) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // A missing item counts as having no high image, so the avatar is hidden.
                    viewDataHighIconViewVISIBLEViewGONE = ((viewDataHighIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewData != null) {
                        // read viewData.highImage
                        viewDataHighImage = viewData.highImage;
                    }
                    // Like slot 0, slot 1 is moved to the current item's highImage field, so later
                    // set calls on that field reach onChangeHighImage.
                    updateRegistration(1, viewDataHighImage);

                    if (viewDataHighImage != null) {
                        // read viewData.highImage.get()
                        viewDataHighImageGet = viewDataHighImage.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewData != null) {
                        viewDataTitle = viewData.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                this.avatarImage.setVisibility(viewDataHighIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            ImageBinder.loadImageResizing(this.avatarImage, viewDataHighImageGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The cover loader also receives the ic_shop_none_40 drawable, fetched through the
            // cover's own context, as its placeholder.
            ImageBinder.loadImageWithPlaceholder(this.coverImage, viewDataGridImageGet, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.imageContainer.setOnClickListener(viewDataOnItemClick);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewDataTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewDataSubtitle);
        }
    }
    /**
     * Forwards a frame click to the item last given to setValue; setValue returns null for a null
     * item, so no listener gets attached.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ReplyingReviewNewsItem value;
        public ItemClickListener setValue(ReplyingReviewNewsItem value) {
            this.value = value;
            return value == null? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewData is handled; any other id returns false so the caller knows it was not
        // applied.
        if (BR.viewData == variableId) {
            setViewData((ReplyingReviewNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
