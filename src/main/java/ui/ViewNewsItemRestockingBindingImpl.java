/*
 * Binds a RestockingNewsItem view model onto a frame that holds a main round image, four square
 * corner images, a title and a subtitle. Change callbacks only set bits in dirtyFlags under the
 * instance lock. executeBindings later takes a snapshot of those bits, clears them and pushes only
 * the affected values to the views. The view model and three of its observables are registered
 * under local field ids 0 to 3, so onFieldChange can send each callback to its matching bit. One
 * cached ShopClickListener is reused across rebinds and forwards clicks on the root to the current
 * item.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import adapters.ImageBinder;
import app.news.RestockingNewsItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;
import androidx.appcompat.content.res.AppCompatResources;
import binding.BR;

public class ViewNewsItemRestockingBindingImpl extends RoundImageGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Holds the bits of pending updates: 0x1 grid image field, 0x2 image-present list, 0x4 image
     * list, 0x8 view model, 0x10 title, 0x20 count, 0x40 count visibility, 0x80 full refresh.
     * Higher bits are only set on the local copy inside executeBindings. The field starts at -1
     * until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    private ShopClickListener clickListener;

    /**
     * Instantiates a new Round image grid binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ViewNewsItemRestockingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views from the layout into the array that the private constructor
        // unpacks; index 0 is the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewNewsItemRestockingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local field ids handled in onFieldChange, and the array indices 1
        // to 7 go to the superclass in the order it declares its views.
        super(bindingComponent, root, 4
                , (SquareRoundImageView) bindings[3]
                , (SquareRoundImageView) bindings[4]
                , (SquareRoundImageView) bindings[5]
                , (SquareRoundImageView) bindings[6]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );
        // Each mapped view's tag is reset to null, and setRootTag then attaches this binding to
        // root.
        this.topLeftImage.setTag(null);
        this.topRightImage.setTag(null);
        this.bottomLeftImage.setTag(null);
        this.bottomRightImage.setTag(null);
        this.mainImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes to every view even before
        // a view model is set; the views then get null or default values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone is enough: every mask tested in
            // executeBindings includes it.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the gridImage field, 1 the
        // itemImagePresent list, 2 the itemImages list and 3 the view model. Returning true asks
        // for a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeImageUrlObservableRef((ObservableField<ImageUrlData>) object, fieldId);
            case 1:
                return onChangeBooleanObservable((ObservableArrayList<Boolean>) object, fieldId);
            case 2:
                return onChangeImageUrlObservable((ObservableArrayList<ImageUrlData>) object, fieldId);
            case 3:
                return onChangeViewModel((RestockingNewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrlObservableRef(ObservableField<ImageUrlData> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanObservable(ObservableArrayList<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrlObservable(ObservableArrayList<ImageUrlData> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each named view-model property to its bit. gridImage, imagePresent and images reuse the
     * bits of their own observable slots, so either path refreshes the same views. Example: a
     * title change sets 0x10, and only the 0x98 test in executeBindings matches, so only titleText
     * is rewritten.
     */
    private boolean onChangeViewModel(RestockingNewsItem viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.gridImage) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.imagePresent) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.images) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.countVisible) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RestockingNewsItem viewModel) {
        // Moves the observer from any previous view model to this one before storing it, so
        // changes on the old item no longer mark this binding dirty.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Observers of this binding hear of BR.viewModel; the views are updated later, when
        // executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears the flags under the lock, so changes that arrive while
        // views are being updated set fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RestockingNewsItem viewModel = this.viewModel;
        int topLeftVisibility = 0;
        int bottomRightVisibility;
        ShopClickListener clickListenerViewModel;
        ImageUrlData topRightImageUrl;
        ImageUrlData gridImageObservableVal;
        ImageUrlData bottomRightImageUrl;
        String count;
        int countVisibility;
        int bottomLeftVisibility;
        String title;
        int topRightVisibility;
        ImageUrlData topLeftImageUrl;
        ImageUrlData bottomLeftImageUrl;
        // 0xff covers every change bit. With none set, only the per-view tests below run, and all
        // of them fail.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x89 is the grid image field, the view model or a full refresh. Slot 0 is registered
            // again each time, so the field of a replaced view model stops being observed.
            if ((dirtyFlags & 0x89L) != 0) {
                ObservableField<ImageUrlData> gridImageObservable;
                if (viewModel != null) {
                    gridImageObservable = viewModel.gridImage;
                } else {
                    gridImageObservable = null;
                }
                updateRegistration(0, gridImageObservable);
                if (gridImageObservable != null) {
                    gridImageObservableVal = gridImageObservable.get();
                } else {
                    gridImageObservableVal = null;
                }
            } else {
                gridImageObservableVal = null;
            }
            long imagePresentDirty = dirtyFlags & 0x8aL;
            // Defaults to INVISIBLE, so the subtitle stays hidden when hasMoreItems returns false
            // or there is no view model.
            countVisibility = View.INVISIBLE;
            // 0x8a is the image-present list, the view model or a full refresh.
            if (imagePresentDirty != 0) {
                ObservableArrayList<Boolean> itemImagePresent;
                if (viewModel != null) {
                    itemImagePresent = viewModel.itemImagePresent;
                } else {
                    itemImagePresent = null;
                }
                updateRegistration(1, itemImagePresent);
                Boolean itemImagePresent3;
                Boolean itemImagePresent1;
                Boolean itemImagePresent2;
                Boolean itemImagePresent0;
                if (itemImagePresent != null) {
                    itemImagePresent3 = getFromList(itemImagePresent, 3);
                    itemImagePresent1 = getFromList(itemImagePresent, 1);
                    itemImagePresent2 = getFromList(itemImagePresent, 2);
                    itemImagePresent0 = getFromList(itemImagePresent, 0);
                } else {
                    itemImagePresent0 = null;
                    itemImagePresent3 = null;
                    itemImagePresent1 = null;
                    itemImagePresent2 = null;
                }
                // Indices 0 to 3 are top-left, top-right, bottom-left and bottom-right, and
                // safeUnbox turns a null entry into false. Example: [true, false, true, null]
                // shows top-left and bottom-left and hides the other two.
                boolean bottomRightPresent = safeUnbox(itemImagePresent3);
                boolean topRightPresent = safeUnbox(itemImagePresent1);
                boolean bottomLeftPresent = safeUnbox(itemImagePresent2);
                boolean topLeftPresent = safeUnbox(itemImagePresent0);
                if (imagePresentDirty != 0) {
                    dirtyFlags |= bottomRightPresent ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= topRightPresent ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= bottomLeftPresent ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= topLeftPresent ? 512L : 256L;
                }
                // Absent corners become INVISIBLE rather than GONE, so they keep their space in
                // the grid.
                bottomRightVisibility = bottomRightPresent ? View.VISIBLE : View.INVISIBLE;
                topRightVisibility = topRightPresent ? View.VISIBLE : View.INVISIBLE;
                bottomLeftVisibility = bottomLeftPresent ? View.VISIBLE : View.INVISIBLE;
                topLeftVisibility = topLeftPresent ? View.VISIBLE : View.INVISIBLE;
            } else {
                topLeftVisibility = 0;
                bottomRightVisibility = 0;
                topRightVisibility = 0;
                bottomLeftVisibility = 0;
            }
            // 0xc8 is count visibility, the view model or a full refresh.
            long countVisibleDirty = dirtyFlags & 0xc8L;
            if (countVisibleDirty != 0) {
                boolean countVisible;
                if (viewModel != null) {
                    countVisible = viewModel.hasMoreItems();
                } else {
                    countVisible = false;
                }
                if (countVisibleDirty != 0) {
                    dirtyFlags |= countVisible ? 32768L : 16384L;
                }
                if (countVisible) {
                    countVisibility = View.VISIBLE;
                }
            } else {
                countVisibility = View.VISIBLE;
            }
            // 0x88 is the view model or a full refresh. The cached listener is rebound rather than
            // recreated; with no view model the root gets null, which removes its click handler.
            if ((dirtyFlags & 0x88L) != 0 && viewModel != null) {
                ShopClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ShopClickListener();
                    this.clickListener = listener;
                }
                clickListenerViewModel = listener.setViewModel(viewModel);
            } else {
                clickListenerViewModel = null;
            }
            // 0xa8 is the count, the view model or a full refresh.
            if ((dirtyFlags & 0xa8L) != 0 && viewModel != null) {
                count = viewModel.getMoreCountLabel();
            } else {
                count = null;
            }
            // itemImages stays null unless 0x8c is dirty. The four URLs are applied only under
            // that same mask, so the null fallbacks below never reach the views otherwise.
            ObservableArrayList<ImageUrlData> itemImages = null;
            if ((dirtyFlags & 0x8cL) != 0) {
                if (viewModel != null) {
                    itemImages = viewModel.itemImages;
                }
                updateRegistration(2, itemImages);
            }
            if (itemImages != null) {
                // Index order matches the present flags: 0 top-left, 1 top-right, 2 bottom-left, 3
                // bottom-right.
                topRightImageUrl = getFromList(itemImages, 1);
                bottomRightImageUrl = getFromList(itemImages, 3);
                bottomLeftImageUrl = getFromList(itemImages, 2);
                topLeftImageUrl = getFromList(itemImages, 0);
            } else {
                topLeftImageUrl = null;
                bottomRightImageUrl = null;
                bottomLeftImageUrl = null;
                topRightImageUrl = null;
            }
            // 0x98 is the title, the view model or a full refresh.
            if ((dirtyFlags & 0x98L) != 0 && viewModel != null) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }
        } else {
            topRightVisibility = 0;
            bottomLeftVisibility = 0;
            bottomRightVisibility = 0;
            countVisibility = 0;
            title = null;
            topLeftImageUrl = null;
            topRightImageUrl = null;
            bottomLeftImageUrl = null;
            bottomRightImageUrl = null;
            gridImageObservableVal = null;
            clickListenerViewModel = null;
            count = null;
        }
        // Each block applies only values whose mask matched, so a change to one property does not
        // reload unrelated images or text.
        if ((dirtyFlags & 0x8aL) != 0) {
            this.topLeftImage.setVisibility(topLeftVisibility);
            this.topRightImage.setVisibility(topRightVisibility);
            this.bottomLeftImage.setVisibility(bottomLeftVisibility);
            this.bottomRightImage.setVisibility(bottomRightVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            ImageBinder.loadImageResizing(this.topLeftImage, topLeftImageUrl);
            ImageBinder.loadImageResizing(this.topRightImage, topRightImageUrl);
            ImageBinder.loadImageResizing(this.bottomLeftImage, bottomLeftImageUrl);
            ImageBinder.loadImageResizing(this.bottomRightImage, bottomRightImageUrl);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            RoundImageView imageView = this.mainImage;
            // ic_shop_none_40 is passed as the placeholder drawable for the main image.
            ImageBinder.loadImageWithPlaceholder(imageView, gridImageObservableVal,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.rootLayout.setOnClickListener(clickListenerViewModel);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, count);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.subtitleText.setVisibility(countVisibility);
        }
    }

    /**
     * Reusable click adapter for the current item. setViewModel returns null for a null item, so
     * the caller can clear the root's listener in one step.
     */
    public static class ShopClickListener implements View.OnClickListener {
        private RestockingNewsItem value;

        public ShopClickListener setViewModel(RestockingNewsItem value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Delegates to the item last passed to setViewModel.
            value.onClick(v);
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false. A value that is not a
     * RestockingNewsItem fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RestockingNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
