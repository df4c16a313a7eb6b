/*
 * Binds a BlogNewsItem to a frame holding a thumbnail, a photo and two text views. The grid image
 * loads into thumbnail with a placeholder, the high image loads into photo, whose visibility
 * follows hasHighImageFlag, title and body go to titleText and priceText, and a click on the frame
 * calls the item's onClick. Slot 2 observes the item, and slots 0 and 1 observe its gridImage and
 * highImage fields, re-registered in executeBindings whenever the item may have changed. Each
 * change sets one dirty bit, and executeBindings rewrites only the groups whose bits are set.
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
import app.news.BlogNewsItem;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewNewsItemBlogBindingImpl extends ProductThumbBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final FrameLayout rootFrame;
    // listeners
    private ViewNewsItemBlogBindingImpl.ItemClickListener clickHandler;
    // State
    private long mDirtyFlags = -1L;

    public ViewNewsItemBlogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 is the root frame, and indexes 1 to 4 go to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemBlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for gridImage, 1 for highImage, 2 for the item.
        super(bindingComponent, root, 3
            , (RoundImageView) bindings[1]
            , (DynamicImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.thumbnail.setTag(null);
        this.photo.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit layout: 0x1 gridImage, 0x2 highImage, 0x4 whole item, 0x8 title, 0x10 body, 0x20
     * highImageFlag. A gridImage or highImage event on the item sets the same bit as a change
     * inside that field, so both reload the image.
     */
    private boolean onChangeViewModel(BlogNewsItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.gridImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.body) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.highImageFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.highImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the highImage field's content changes; it shares bit 0x2 with the item's
     * highImage event.
     */
    private boolean onChangeImageUrl(ObservableField<ImageUrlData> ImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the gridImage field's content changes; it shares bit 0x1 with the item's
     * gridImage event.
     */
    private boolean onChangeThumbnailUrl(ObservableField<ImageUrlData> ThumbnailUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in setItem and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeThumbnailUrl((ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeImageUrl((ObservableField<ImageUrlData>) object, fieldId);
            case 2 :
                return onChangeViewModel((BlogNewsItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(BlogNewsItem Item) {
        // Slot 2 swaps the change listener from the previous item to this one.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            // 0x4 is in every mask, so a new item, or null, rewrites every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so changes during the pass set bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlogNewsItem viewModel = this.item;
        ObservableField<ImageUrlData> viewModelThumbnailUrl = null;
        ImageUrlData viewModelThumbnailUrl_get = null;
        ViewNewsItemBlogBindingImpl.ItemClickListener viewModelClickHandlerJavaLangObjectClickHandler = null;
        int viewModelHasHighImageFlagViewVISIBLEViewGONE = 0;
        java.lang.String viewModelClickHandlerViewModelTitle = null;
        java.lang.String viewModelClickHandlerViewModelBody = null;
        ObservableField<ImageUrlData> viewModelHighImage = null;
        ImageUrlData viewModelHighImage_get = null;
        boolean viewModelHasHighImageFlag = false;


        // 0x7f is any of the seven bits from invalidate-all down to gridImage.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 is invalidate-all, item set or gridImage. Re-registering slot 0 here keeps it
            // tracking the current item's field; with a null item it registers null, so the
            // previous field stops being observed.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gridImage
                        viewModelThumbnailUrl = viewModel.gridImage;
                    }
                    updateRegistration(0, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.gridImage.get()
                        viewModelThumbnailUrl_get = viewModelThumbnailUrl.get();
                    }
            }
            // 0x44 covers only invalidate-all and item set, because the listener depends on
            // nothing but the item. With a null item it stays null, and the frame's click listener
            // is removed.
            if ((dirtyFlags & 0x44L) != 0) {

                if (viewModel != null) {
                    // read (clickHandler == null) ? (clickHandler = new ItemClickListener()) : clickHandler, bound to viewModel
                    viewModelClickHandlerJavaLangObjectClickHandler = ((clickHandler == null) ? (clickHandler = new ItemClickListener()) : clickHandler).bindViewModel(viewModel);
                }
            }
            // 0x54 is invalidate-all, body or item set.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBody()
                        viewModelClickHandlerViewModelBody = viewModel.getBody();
                    }
            }
            // 0x64 is invalidate-all, highImageFlag or item set.
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasHighImageFlag()
                    viewModelHasHighImageFlag = viewModel.hasHighImageFlag();
                }


                // These bits are added to the local copy only and lie outside every mask tested
                // below, so they do not change which views are written.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelHasHighImageFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.hasHighImageFlag() ? View.VISIBLE : View.GONE
                    viewModelHasHighImageFlagViewVISIBLEViewGONE = ((viewModelHasHighImageFlag) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x46 is invalidate-all, highImage or item set; slot 1 is re-registered the same way
            // as slot 0 above.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highImage
                        viewModelHighImage = viewModel.highImage;
                    }
                    updateRegistration(1, viewModelHighImage);


                    if (viewModelHighImage != null) {
                        // read viewModel.highImage.get()
                        viewModelHighImage_get = viewModelHighImage.get();
                    }
            }
            // 0x4c is invalidate-all, title or item set.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelClickHandlerViewModelTitle = viewModel.getTitle();
                    }
            }
        }
        // The placeholder drawable is resolved from the thumbnail's own context on every thumbnail
        // reload.
        if ((dirtyFlags & 0x45L) != 0) {

            ImageBinder.loadImageWithPlaceholder(this.thumbnail, viewModelThumbnailUrl_get, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_shop_none_40));
        }
        // Visibility and the photo image are separate groups. Example: only highImage content
        // changed (0x2): 0x2 & 0x64 is 0, so visibility is untouched, while 0x2 & 0x46 is
        // non-zero, so the photo reloads.
        if ((dirtyFlags & 0x64L) != 0) {

            this.photo.setVisibility(viewModelHasHighImageFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            ImageBinder.loadImageSimple(this.photo, viewModelHighImage_get);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.rootFrame.setOnClickListener(viewModelClickHandlerJavaLangObjectClickHandler);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelClickHandlerViewModelTitle);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The body text is written to priceText.
            TextViewBindingAdapter.setText(this.priceText, viewModelClickHandlerViewModelBody);
        }
    }
	// Listener Stub Implementations
	public static class ItemClickListener implements android.view.View.OnClickListener{
		/**
		 * Holds the item last bound; onClick dispatches to it.
		 */
		private BlogNewsItem value;
		public ItemClickListener bindViewModel(BlogNewsItem value) {
			this.value = value;
			// Returning null for a null item lets executeBindings clear the frame's listener
			// instead of installing one with no target.
			return (value == null) ? null : this;
		}

		/**
		 * value is non-null whenever this listener was installed through bindViewModel.
		 */
		@Override
		public void onClick(android.view.View view) { value.onClick(view); 
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id accepted; any other returns false.
        if (BR.item == variableId) {
            setItem((BlogNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
