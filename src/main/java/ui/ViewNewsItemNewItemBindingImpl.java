/*
 * Binds a news item to an avatar image, a title text, four grid images each with its own
 * visibility, and a more-count label whose visibility follows whether more items exist, and makes
 * the root frame clickable. The item and three of its observable members (the avatar image field,
 * the presence flag list and the image list) each occupy one observed slot, and the change
 * callbacks turn their events into dirty bits. executeBindings takes the mask, reads only the
 * values whose bits are set, re-registers the observables it reads, and writes only the views
 * whose masks match. A reused click listener forwards frame clicks to the item.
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
import app.news.ItemsNewsItem;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewNewsItemNewItemBindingImpl extends AvatarGridBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * Created on the first bind that has a non-null item and reused afterwards, with only its
     * model replaced.
     */
    private ClickListener mClickListener;

    public ViewNewsItemNewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight views: 0 is the root frame, 1 the avatar, 2 the title text, 3 to 6 the four
        // grid images and 7 the more-count text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemNewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots: 0 the avatar image field, 1 the presence flag
        // list, 2 the image list and 3 the item itself.
        super(bindingComponent, root, 4
            , (SquareRoundImageView) bindings[3]
            , (SquareRoundImageView) bindings[4]
            , (SquareRoundImageView) bindings[5]
            , (SquareRoundImageView) bindings[6]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.avatarImage.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones mask from the field initializer with 0x80, which every view mask
        // below contains, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to take and clear the mask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; on its own it still matches every read and write
                // mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is filled by an updateRegistration call; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeFlagList((androidx.databinding.ObservableArrayList<Boolean>) object, fieldId);
            case 2 :
                return onChangeImageUrlList((androidx.databinding.ObservableArrayList<ImageUrlData>) object, fieldId);
            case 3 :
                return onChangeModel((ItemsNewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<ImageUrlData> ImageUrl, int fieldId) {
        // ObservableField.set notifies with the whole-object id, so storing a new avatar value
        // marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagList(androidx.databinding.ObservableArrayList<Boolean> flagList, int fieldId) {
        // A change to the list reaches here with the whole-object id, so adding, removing or
        // replacing a flag marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrlList(androidx.databinding.ObservableArrayList<ImageUrlData> ImageUrlList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property notification from the item to the bit of the views that depend on it. The
     * avatar, flag list and image list notifications share bits 0x1, 0x2 and 0x4 with their own
     * slots, so either path causes the same re-read. Example: BR.moreCountLabel sets 0x20, which
     * matches only the 0xa8 mask, so only the label text is rewritten.
     */
    private boolean onChangeModel(ItemsNewsItem Model, int fieldId) {
        if (fieldId == BR._all) {
            // A whole-object change sets 0x8, which every view mask below contains, so all views
            // are refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.gridImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.itemImagePresent) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.itemImages) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.moreCountLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hasMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUser(ItemsNewsItem User) {
        // Moves slot 3's listener to the new item so its property notifications reach
        // onChangeModel.
        updateRegistration(3, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock so that a notification arriving mid-pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<ImageUrlData> gridImage = null;
        java.lang.String moreCountLabel = null;
        boolean hasMore = false;
        ImageUrlData firstImage = null;
        ImageUrlData secondImage = null;
        ImageUrlData thirdImage = null;
        ImageUrlData fourthImage = null;
        ItemsNewsItem user = this.user;
        java.lang.String userTitle = null;
        ClickListener userOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableArrayList<ImageUrlData> itemImages = null;
        ImageUrlData gridImageData = null;
        androidx.databinding.ObservableArrayList<Boolean> itemImagePresent = null;
        java.lang.Boolean firstImagePresent = null;
        java.lang.Boolean secondImagePresent = null;
        java.lang.Boolean thirdImagePresent = null;
        java.lang.Boolean fourthImagePresent = null;
        int firstImageVisibility = 0;
        int secondImageVisibility = 0;
        int thirdImageVisibility = 0;
        int fourthImageVisibility = 0;
        int moreCountVisibility = 0;
        // The bits are 0x1 gridImage, 0x2 presence list, 0x4 image list, 0x8 user, 0x10 title,
        // 0x20 label, 0x40 hasMore and 0x80 full refresh. For example, a change to BR.itemTitle
        // alone gives 0x10, which matches only 0x98, so only firstText is updated.
        if ((dirtyFlags & 0xffL) != 0) {


                // Avatar data is read when the avatar field, the item or everything changed; a
                // null item or field leaves the data null, and that null still goes to the image
                // binder below.
                if ((dirtyFlags & 0x89L) != 0) {


                        // read user.gridImage
                        gridImage = (user != null) ? user.gridImage : null;
                        // Points slot 0 at the item's current avatar field, so if the item swaps
                        // in a new field object, that object is observed instead of the old one.
                        updateRegistration(0, gridImage);

                        // read user.gridImage.get()
                        gridImageData = (gridImage != null) ? gridImage.get() : null;
                }
                if ((dirtyFlags & 0x8aL) != 0) {


                        // read user.itemImagePresent
                        itemImagePresent = (user != null) ? user.itemImagePresent : null;
                        // Points slot 1 at the current flag list so its edits mark bit 0x2.
                        updateRegistration(1, itemImagePresent);

                        // getFromList yields null for an index past the end and safeUnbox turns
                        // null into false, so a null list hides all four images and a short list
                        // hides the missing ones. Example: flags [true, false] make the first
                        // image VISIBLE and the other three INVISIBLE.
                        if (itemImagePresent != null) {
                            fourthImagePresent = androidx.databinding.ViewDataBinding.getFromList(itemImagePresent, 3);
                            secondImagePresent = androidx.databinding.ViewDataBinding.getFromList(itemImagePresent, 1);
                            thirdImagePresent = androidx.databinding.ViewDataBinding.getFromList(itemImagePresent, 2);
                            firstImagePresent = androidx.databinding.ViewDataBinding.getFromList(itemImagePresent, 0);
                        }
                        boolean fourthShown = androidx.databinding.ViewDataBinding.safeUnbox(fourthImagePresent);
                        boolean secondShown = androidx.databinding.ViewDataBinding.safeUnbox(secondImagePresent);
                        boolean thirdShown = androidx.databinding.ViewDataBinding.safeUnbox(thirdImagePresent);
                        boolean firstShown = androidx.databinding.ViewDataBinding.safeUnbox(firstImagePresent);
                    if((dirtyFlags & 0x8aL) != 0) {
                        dirtyFlags |= fourthShown ? 0x2000L : 0x1000L;
                    }
                    if((dirtyFlags & 0x8aL) != 0) {
                        dirtyFlags |= secondShown ? 0x200L : 0x100L;
                    }
                    if((dirtyFlags & 0x8aL) != 0) {
                        dirtyFlags |= thirdShown ? 0x800L : 0x400L;
                    }
                    if((dirtyFlags & 0x8aL) != 0) {
                        dirtyFlags |= firstShown ? 0x8000L : 0x4000L;
                    }
                    // INVISIBLE rather than GONE keeps each hidden image's space in the layout.
                    fourthImageVisibility = fourthShown ? View.VISIBLE : View.INVISIBLE;
                    secondImageVisibility = secondShown ? View.VISIBLE : View.INVISIBLE;
                    thirdImageVisibility = thirdShown ? View.VISIBLE : View.INVISIBLE;
                    firstImageVisibility = firstShown ? View.VISIBLE : View.INVISIBLE;
                }
            // hasMoreItems is re-read on BR.hasMore (0x40), on an item change or on a full
            // refresh; the label's text follows a different bit.
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read user.hasMoreItems()
                    hasMore = (user != null) ? user.hasMoreItems() : false;
                if((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= hasMore ? 0x20000L : 0x10000L;
                }
                moreCountVisibility = hasMore ? View.VISIBLE : View.INVISIBLE;
            }
                if ((dirtyFlags & 0x88L) != 0) {



                        // With no item the listener stays null, and the frame's click handler is
                        // cleared below.
                        if(user != null) {
                            userOnClickAndroidViewViewOnClickListener = ((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener).setModel(user);
                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {


                        // read user.getMoreCountLabel()
                        moreCountLabel = (user != null) ? user.getMoreCountLabel() : null;
                }
                // The image list is re-read on BR.itemImages or a change to the list itself (0x4),
                // on an item change or on a full refresh.
                if ((dirtyFlags & 0x8cL) != 0) {


                        // read user.itemImages
                        itemImages = (user != null) ? user.itemImages : null;
                        // Points slot 2 at the current image list so edits to it mark bit 0x4.
                        updateRegistration(2, itemImages);

                        // Positions past the end of the list give null, which is passed on to
                        // loadImageResizing unchanged.
                        if (itemImages != null) {
                            secondImage = androidx.databinding.ViewDataBinding.getFromList(itemImages, 1);
                            fourthImage = androidx.databinding.ViewDataBinding.getFromList(itemImages, 3);
                            thirdImage = androidx.databinding.ViewDataBinding.getFromList(itemImages, 2);
                            firstImage = androidx.databinding.ViewDataBinding.getFromList(itemImages, 0);
                        }
                }
                if ((dirtyFlags & 0x98L) != 0) {


                        // read user.getTitle()
                        userTitle = (user != null) ? user.getTitle() : null;
                }
        }

        // Visibility and image loading use separate masks, so toggling a presence flag does not
        // reload images and replacing images does not touch visibility.
        if ((dirtyFlags & 0x8aL) != 0) {
            this.firstImage.setVisibility(firstImageVisibility);
            this.secondImage.setVisibility(secondImageVisibility);
            this.thirdImage.setVisibility(thirdImageVisibility);
            this.fourthImage.setVisibility(fourthImageVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            ImageBinder.loadImageResizing(this.firstImage, firstImage);
            ImageBinder.loadImageResizing(this.secondImage, secondImage);
            ImageBinder.loadImageResizing(this.thirdImage, thirdImage);
            ImageBinder.loadImageResizing(this.fourthImage, fourthImage);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // A drawable resolved from the avatar's context is passed as the third argument on
            // every pass that matches this mask.
            ImageBinder.loadImageWithPlaceholder(this.avatarImage, gridImageData, AppCompatResources.getDrawable(this.avatarImage.getContext(),R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mRootFrame.setOnClickListener(userOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, userTitle);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, moreCountLabel);
        }
        // The same text view gets both the label (0xa8) and its visibility (0xc8), so a label
        // change alone leaves its visibility untouched.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.secondText.setVisibility(moreCountVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private ItemsNewsItem viewModel;
        public ClickListener setModel(ItemsNewsItem viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the item's own handler; the binding
            // attaches this listener only after a non-null item was set.
            this.viewModel.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the user id is accepted; any other id returns false so the caller knows nothing was
        // applied.
        if (BR.user == variableId) {
            setUser((ItemsNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
