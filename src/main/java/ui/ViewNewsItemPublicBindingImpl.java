/*
 * Binds a PublicNewsItem to a framed row that shows a title, a body line and a product image whose
 * visibility and picture follow the item. Property changes from the item and from its gridImage
 * field arrive through onFieldChange, which sets bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits under the object lock and updates only the
 * views whose bit masks match. Bit 0x20 from invalidateAll is part of every mask, so it forces a
 * full refresh. Taps on the root frame go through a reusable ClickListener to the item's onClick.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.ResourceCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;
import app.news.PublicNewsItem;

public class ViewNewsItemPublicBindingImpl extends ProductImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the img_logo view id to slot 4 of the bindings array built by mapBindings, which the
     * constructor passes on as the round image.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 4);
    }

    /**
     * clickHandler is created lazily in executeBindings and reused across rebinds; only the item
     * it holds is swapped.
     */
    @NonNull
    private final FrameLayout rootFrame;private ViewNewsItemPublicBindingImpl.ClickListener clickHandler;

    // Bits of the bindings that still have to be refreshed in p()
    private long mDirtyFlags = -1L;


    public ViewNewsItemPublicBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into an array: slot 0 is the root frame, slots 1 and 2 the two text
        // views, slot 3 the product image and slot 4 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsItemPublicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots this binding watches: slot 0 for the gridImage
        // field and slot 1 for the item itself.
        super(bindingComponent, root, 2
                , (RoundImageView) bindings[4]
                , (DynamicImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.productImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings fills every view even
        // before a view model is set; with a null model both texts become null and the product
        // image is hidden.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to take and clear the bits, so any
        // bit that is set but not yet bound reports true.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone appears in every mask checked in
            // executeBindings, so it stands for refreshing everything.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the gridImage field and slot 1 the item, matching the ids passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0: {
                return onChangeImageData((ObservableField<ImageUrlData>) observable, fieldId);
            }
            case 1: {
                return onChangeViewModel((PublicNewsItem) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(PublicNewsItem ViewModel, int fieldId) {
        // Each property id maps to one bit, and returning true tells the caller the change was
        // taken; the like id sets 0x8, which refreshes the body text, and widget3 sets 0x10, which
        // refreshes the image visibility.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.title) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.like) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.widget3) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.subtitle) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageData(ObservableField<ImageUrlData> ImageData, int fieldId) {
        // Any new value in the held ImageUrlData field sets 0x1, which falls only in mask 0x23, so
        // just the image is reloaded.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(PublicNewsItem ViewModel) {
        // Moves observation slot 1 to the new item so its property changes reach
        // onChangeViewModel; bit 0x2 then appears in every mask, so all views refresh.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that lands while views
            // are being updated sets new bits for the next pass instead of being lost.
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PublicNewsItem ViewModel = this.viewModel;
        java.lang.String LikeShowTitle = null;
        ViewNewsItemPublicBindingImpl.ClickListener TapProductCallback = null;
        java.lang.String OrderedDateText = null;
        ImageUrlData GridImage = null;
        ObservableField<ImageUrlData> GridImageData = null;
        int ImageVisibility = 0;


        // 0x3f covers bits 0x1 through 0x20, and each nested test reads only the values its views
        // need. Example: a title change sets 0x4, and only mask 0x26 contains it, so only
        // titleText is updated.
        if ((DirtyFlags & 0x3fL) != 0) {

                // With a null item no listener is built and TapProductCallback stays null, which
                // clears the frame's click listener below.
                if (((DirtyFlags & 0x22L) != 0) && ViewModel != null) {
                        if(this.clickHandler == null) {
                            this.clickHandler = new ViewNewsItemPublicBindingImpl.ClickListener();
                        }
                        TapProductCallback = this.clickHandler.setValue(ViewModel);
                }

                if (((DirtyFlags & 0x2aL) != 0)) {
                        if (ViewModel != null) {
                            OrderedDateText = ViewModel.getBody();
                        }
                }
                if (((DirtyFlags & 0x32L) != 0)) {
                        boolean viewModelHasImageFlag = false;
                        if (ViewModel != null) {
                            viewModelHasImageFlag = ViewModel.hasImageFlag();
                        }

                        if((DirtyFlags & 0x32L) != 0) {
                            if(viewModelHasImageFlag) {
                                    DirtyFlags |= 0x80L;
                            }
                            else {
                                    DirtyFlags |= 0x40L;
                            }
                        }
                        // A missing item counts as having no image, so the product image is
                        // hidden.
                        ImageVisibility = (viewModelHasImageFlag) ? android.view.View.VISIBLE: android.view.View.GONE;
                }
            if ((DirtyFlags & 0x23L) != 0) {


                    if (ViewModel != null) {
                        GridImageData = ViewModel.gridImage;
                    }
                    // Re-registering slot 0 on each pass keeps the watch on whichever gridImage
                    // field the current item holds; a null item or field leaves GridImage null.
                    updateRegistration(0, GridImageData);


                    if (GridImageData != null) {
                        GridImage = GridImageData.get();
                    }
            }


                if (((DirtyFlags & 0x26L) != 0)) {
                        if (ViewModel != null) {
                            LikeShowTitle = ViewModel.getTitle();
                        }
                }
        }
        if ((DirtyFlags & 0x32L) != 0) {
            this.productImage.setVisibility(ImageVisibility);
        }
        if ((DirtyFlags & 0x23L) != 0) {
            ImageBinder.loadPriorityImage(this.productImage, GridImage);
        }
        if ((DirtyFlags & 0x22L) != 0) {
            this.rootFrame.setOnClickListener(TapProductCallback);
        }
        if ((DirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, LikeShowTitle);
        }
        if ((DirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, OrderedDateText);
        }
    }
    /**
     * Forwards a click on the root frame to the item last passed to setValue.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private PublicNewsItem value;
        // Returns null when no item is given, so that no listener gets attached
        public ClickListener setValue(PublicNewsItem value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((PublicNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
