/*
 * Binds a ReviewNewsItem onto a frame that holds two round images and two labels. The first image
 * shows the high image and follows its flag for visibility. The second shows the grid image with a
 * placeholder, and the labels show the review title and body. Change callbacks only set bits in
 * dirtyFlags under the instance lock, and executeBindings takes a snapshot of them, clears them
 * and updates only the matching views. The model is observed under local field id 2, its gridImage
 * under 0 and its highImage under 1. A cached ShopClickListener forwards clicks on the root to the
 * current item.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.news.ReviewNewsItem;
import binding.ResourceCodes;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RoundImageView;

public class ViewNewsItemReviewBindingImpl extends ImageTextItemBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootFrame;
    // listeners
    private ShopClickListener listener;

    public ViewNewsItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views; index 0 is the root frame, and 1 to 4 are passed to the
        // superclass in the order it declares them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (RoundImageView) bindings[3]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds the bits of pending updates: 0x1 grid image, 0x2 high image, 0x4 model, 0x8 title,
     * 0x10 high-image flag, 0x20 body, 0x40 full refresh. Its initializer runs right after the
     * superclass constructor, before invalidateAll replaces -1 with 0x40.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 gridImage, 1 highImage, 2 the model.
        switch (localFieldId) {
        case 0 :
            return onChangeThumbUrl((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
        case 1 :
            return onChangeImageUrl((androidx.databinding.ObservableField<ImageUrlData>) object, fieldId);
        case 2 :
            return onChangeViewModel((ReviewNewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThumbUrl(androidx.databinding.ObservableField<ImageUrlData> ViewModelThumbUrl, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<ImageUrlData> ViewModelImageUrl, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * gridImage and highImage property changes reuse the bits of their field slots. Example: a
     * reviewBody change sets 0x20, only the 0x64 test passes, and only secondLabel is rewritten.
     */
    private boolean onChangeViewModel(ReviewNewsItem ViewModel, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.gridImage) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.reviewTitle) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.highImageFlag) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.highImage) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.reviewBody) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ReviewNewsItem ViewModel) {
        // Moves the observation from the previous model to this one before storing it.
        updateRegistration(2, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so bits set during the update
        // trigger a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when there is no model: the labels and images get null, and the
        // first image becomes GONE because the flag stays false.
        int viewModelHighImageFlagsGone = 0;
        ShopClickListener listenerOnClickItemAndroidViewViewJavaLangObject = null;
        ImageUrlData viewModelGridImageData = null;
        java.lang.String viewModelReviewBody = null;
        java.lang.String viewModelReviewTitle = null;
        app.news.ReviewNewsItem viewModel = this.model;
        boolean viewModelHighImageFlags = false;
        ImageUrlData viewModelHighImageData = null;
        androidx.databinding.ObservableField<ImageUrlData> viewModelGridImage = null;
        androidx.databinding.ObservableField<ImageUrlData> viewModelHighImage = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x45 is the grid image field, the model or a full refresh; registering slot 0 again
            // follows the field of a replaced model.
            if ((dirtyFlags & 0x45L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gridImage
                        viewModelGridImage = viewModel.gridImage;
                    }
                    updateRegistration(0, viewModelGridImage);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getReviewBody()
                        viewModelReviewBody = viewModel.getReviewBody();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasHighImageFlag()
                        viewModelHighImageFlags = viewModel.hasHighImageFlag();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelHighImageFlags) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // Unlike the restocking grid's corners, this image uses GONE, so it takes no
                    // layout space when the item has no high-image flag.
                    viewModelHighImageFlagsGone = viewModelHighImageFlags ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x46L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.highImage
                        viewModelHighImage = viewModel.highImage;
                    }
                    updateRegistration(1, viewModelHighImage);
            }
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getReviewTitle()
                        viewModelReviewTitle = viewModel.getReviewTitle();
                    }
            }



                // Both field values are read outside their mask blocks, but the fields stay null
                // unless those blocks ran, and the values are only applied under the same masks.
                if (viewModelGridImage != null) {
                    // read viewModel.gridImage.get()
                    viewModelGridImageData = viewModelGridImage.get();
                }

            // 0x44 is the model or a full refresh. setValue returns the cached listener for a
            // non-null item, and a null model leaves the root with no click listener.
            if ((dirtyFlags & 0x44L) != 0) {
                    // read viewModel::onClick
                // viewModel.onClick(android.view.View)
                if ((viewModel != null)) {
                    listenerOnClickItemAndroidViewViewJavaLangObject = this.listener;
                    if (listenerOnClickItemAndroidViewViewJavaLangObject == null) {
                        listenerOnClickItemAndroidViewViewJavaLangObject = new ShopClickListener();
                        this.listener = listenerOnClickItemAndroidViewViewJavaLangObject;
                    }
                    listenerOnClickItemAndroidViewViewJavaLangObject = listenerOnClickItemAndroidViewViewJavaLangObject.setValue(viewModel);
                } else {
                    listenerOnClickItemAndroidViewViewJavaLangObject = null;
                }
            }

                if (viewModelHighImage != null) {
                    // read viewModel.highImage.get()
                    viewModelHighImageData = viewModelHighImage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x54L) != 0) {

            // Views are touched only for matching masks. Example: a highImage field change sets
            // 0x2, so 0x46 matches and the first image reloads, while its visibility and the
            // second image are left alone.
            this.firstImage.setVisibility(viewModelHighImageFlagsGone);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            adapters.ImageBinder.loadImageResizing(this.firstImage, viewModelHighImageData);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // ic_shop_none_40 is passed as the placeholder drawable for the second image.
            adapters.ImageBinder.loadImageWithPlaceholder(this.secondImage, viewModelGridImageData, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondImage.getContext(), in.thebase.base.R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.rootFrame.setOnClickListener(listenerOnClickItemAndroidViewViewJavaLangObject);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelReviewTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelReviewBody);
        }
    }
    // Listener Stub Implementations
    public static class ShopClickListener implements android.view.View.OnClickListener{
        /**
         * The item the cached listener forwards to; each setValue call replaces it.
         */
        private app.news.ReviewNewsItem viewModel;
        public ShopClickListener setValue(app.news.ReviewNewsItem viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }

    /**
     * Only BR.model is accepted; other ids return false so the caller knows this layout lacks
     * them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ReviewNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
