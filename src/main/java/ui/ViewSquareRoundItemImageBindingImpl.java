/*
 * Binds an ImageItem to a SquareRoundImageView inside a CardView, loading the item's image and
 * making the card clickable when the item has an itemId. setViewModel, also reached through
 * setVariable with BR.viewModel, registers the item in slot 1, sets bit 0x2 and requests a rebind.
 * Notifications from the item or from its image field arrive through onFieldChange and add bits.
 * executeBindings snapshots and clears the bits, registers the image field in slot 0, reloads the
 * image and rebuilds the click listener and clickable flag, each step under its own mask.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import app.couponlist.ImageItem;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.SquareRoundImageView;

/**
 * Binds an ImageItem to a square imageView and to the card's click state. Dirty bits: 0x1 means the
 * imageView field changed, 0x2 the model was replaced, 0x4 itemId, 0x8 everything was invalidated.
 */
public class ViewSquareRoundItemImageBindingImpl extends SquareImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final CardView card;
    // variables
    private CardClickHandler clickHandlerAndroidViewViewAppCouponlistImageItem;

    /**
     * Starts at -1, so every bit is set until invalidateAll in the constructor replaces the value
     * with 0x8.
     */
    private long dirtyFlags = -1;
    public ViewSquareRoundItemImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the card at 0 and the imageView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ViewSquareRoundItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model's imageView field and 1 for the model itself.
        super(bindingComponent, root, 2
            , (SquareRoundImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending bits, and 0x8 lies in both the 0xb and 0xe
                // masks, so the next pass does all the work.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x8 set at construction, so a new binding reports
            // pending work until its first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings with the model's image field, which
                // matches this cast.
                return onChangeImage((ObservableField<ImageUrlData>) variable, fieldId);
            case 1 :
                return onChangeViewModel((ImageItem) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(final ObservableField<ImageUrlData> Image, int fieldId) {
        // Only BR._all on the image field sets 0x1. That bit is in 0xb but not 0xe, so only the
        // image is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ImageItem ViewModel, int fieldId) {
        // BR._all on the model sets 0x2, which both masks include, so the image and the click
        // state are both redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.itemId) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ImageItem ViewModel) {
        // Slot 1 now observes the new model, so its BR._all and itemId notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells this binding's own observers that viewModel changed, and super.requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change during the pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ImageUrlData> Image = null;
        ImageUrlData ImageGet = null;
        java.lang.String viewModelItemId = null;
        boolean viewModelItemIdIsNull = false;
        ImageItem ViewModel = this.viewModel;
        CardClickHandler viewModelOnClick = null;
        boolean viewModelItemIdNotNull = false;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe covers model, itemId and full invalidation. For example, an itemId change sets
            // 0x4: 0x4 & 0xe is nonzero, so the click state is rebuilt, while 0x4 & 0xb is 0, so
            // the imageView is not reloaded.
            if ((dirtyFlags & 0xeL) != 0) {
                    // With a null model both the listener and itemId stay null, so the card gets
                    // no listener and is marked not clickable.
                    if (ViewModel != null) {
                        // read ViewModel::onClick(ViewModel)
                        viewModelOnClick = ((clickHandlerAndroidViewViewAppCouponlistImageItem == null) ? (clickHandlerAndroidViewViewAppCouponlistImageItem = new CardClickHandler()) : clickHandlerAndroidViewViewAppCouponlistImageItem)
                        .bind(ViewModel);
                        // read ViewModel::itemId
                        viewModelItemId = ViewModel.getItemId();
                    }
                    // read (ViewModel.itemId) == (null)
                    viewModelItemIdIsNull = (viewModelItemId) == (null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelItemIdIsNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                // read (ViewModel.itemId) != (null)
                viewModelItemIdNotNull = !viewModelItemIdIsNull;
            }

            // 0xb covers the image field, a model replacement and a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel::imageView
                        Image = ViewModel.image;
                    }
                    // Registering on each pass keeps slot 0 on the image field of whichever model
                    // is current.
                    updateRegistration(0, Image);


                if (Image != null) {
                    // read Image.get()
                    ImageGet = Image.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // ImageGet is null when either the model or its image field is null, and that null is
            // passed on to loadImageResizing.
            ImageBinder.loadImageResizing(this.imageView, ImageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The third argument sets clickable, which is true only when itemId is non-null, so an
            // item without an id is shown but cannot be clicked.
            ViewBindingAdapter.setOnClick(this.card, viewModelOnClick, viewModelItemIdNotNull);
        }
    }
    // Listener Stub Implementations
    public static class CardClickHandler implements android.view.View.OnClickListener{
        private ImageItem value;
        public CardClickHandler bind(ImageItem value) {
            this.value = value;
            // Returning null for a null item makes the result usable directly as "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the card click, with the clicked view, to the bound item's onClick.
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding does not declare that
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
