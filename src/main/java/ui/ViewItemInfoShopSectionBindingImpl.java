/*
 * Binds a SimilarItemsViewModel to a shop section made of a shop image, a title, a footer and a
 * follow/unfollow action button. Three observables are watched by local id: 0 for the image field,
 * 1 for the view model and 2 for the following flag. Each change sets a dirty bit that
 * executeBindings reads under the lock. executeBindings first gathers values for every dirty group
 * and then writes them to the views, so a null view model leaves the text and listeners null.
 * Click listeners are cached in fields, reused across passes and pointed at the current view model
 * each time.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.item.SimilarItemsViewModel;

public class ViewItemInfoShopSectionBindingImpl extends ShopSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayout;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        sIncludedLayout = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The pane and recycler take slots 8 and 9 after the eight slots used by bound and
        // included views, which is why mapBindings allocates 10.
        VIEWS_WITH_IDS.put(R.id.pane_shop_info, 8);
        VIEWS_WITH_IDS.put(R.id.recycler, 9);
    }

    // Bit mask of the properties that still have to be bound
    private long mDirtyFlags = -1L;
    /**
     * These listeners are created on first use in executeBindings and retargeted on each pass.
     * mFollowListener holds the ShopDetailClickListener, which calls onFollowClick, and
     * mViewDataCallback holds the ShopFollowClickListener, which calls onUnfollowClick.
     */
    private ShopDetailClickListener mFollowListener;
    private ShopInfoClickListener mShopInfoListener;
    private ShopFollowClickListener mViewDataCallback;
    @NonNull
    private final LinearLayout mRoot;
    private final SimpleFrameBinding mIncludedLayout;
    private final SimpleFrameBinding mFollowIncludedLayout;
    private final SimpleFrameBinding mDetailIncludedLayout;

    public ViewItemInfoShopSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, ViewItemInfoShopSectionBindingImpl.sIncludedLayout, ViewItemInfoShopSectionBindingImpl.VIEWS_WITH_IDS));
    }

    private ViewItemInfoShopSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class to reserve three observable registrations, matching local ids
        // 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (AppCompatButton) bindings[3], (SquareRoundImageView) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[4], (RecyclerView) bindings[9], (TextView) bindings[2]);
        actionButton.setTag((Object) null);
        image.setTag((Object) null);
        // Slots 5, 6 and 7 are optional included layouts; a missing one leaves its field null
        // rather than failing.
        this.mIncludedLayout = bindings[5] != null ? SimpleFrameBinding.bind((View) bindings[5]) : null;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mDetailIncludedLayout = bindings[6] != null ? SimpleFrameBinding.bind((View) bindings[6]) : null;
        this.mFollowIncludedLayout = bindings[7] != null ? SimpleFrameBinding.bind((View) bindings[7]) : null;
        titleText.setTag((Object) null);
        footerText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. Each view group's mask in executeBindings includes
            // it, so a full pass recomputes every group.
            this.mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShopImage((ObservableField<ImageUrlData>) object, fieldId);
            case 1:
                return onChangeViewData((SimilarItemsViewModel) object, fieldId);
            case 2:
                return onChangeFollowState((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShopImage(ObservableField<ImageUrlData> shopImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * A shopName change sets only 0x8, so just the footer text is rebound. A whole-model change
     * sets 0x2, which feeds the image, contact listener and follow groups as well.
     */
    private boolean onChangeViewData(SimilarItemsViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == BR.shopName) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFollowState(ObservableBoolean followState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SimilarItemsViewModel viewModel) {
        // Registering under id 1 moves observation to the new model, so later shopName
        // notifications from it reach onChangeViewData.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isFollow = false;
        String shopName = null;
        ObservableField<ImageUrlData> imageUrls = null;
        int colorId = 0;
        Drawable backDrawable = null;
        String buttonText = null;
        ImageUrlData imageUrl = null;
        ShopInfoClickListener contactListener = null;
        View.OnClickListener onClick = null;
        ShopDetailClickListener followListener = null;
        SimilarItemsViewModel viewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // 0x1f is the union of bits 0x1 through 0x10, so this block runs whenever any tracked
        // input changed.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x13) != 0) {
                if (viewModel != null) {
                    imageUrls = viewModel.getImageUrls();
                }
                // Re-registers id 0 on the image field of the current model, so changes to that
                // field set bit 0x1 through onChangeShopImage.
                updateRegistration(0, imageUrls);
                if (imageUrls != null) {
                    imageUrl = imageUrls.get();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModel != null) {
                    shopName = viewModel.getShopName();
                }
            }
            // When the view model is null, contactListener stays null, so the image and the title
            // lose their click handlers.
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModel != null) {
                    contactListener = this.mShopInfoListener;
                    if (contactListener == null) {
                        contactListener = new ShopInfoClickListener();
                        this.mShopInfoListener = contactListener;
                    }
                    contactListener = contactListener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x16) != 0) {
                ObservableBoolean followState = null;
                if (viewModel != null) {
                    followState = viewModel.getFollowingState();
                }
                updateRegistration(2, followState);
                if (followState != null) {
                    isFollow = followState.get();
                }
                // Adds a derived bit that picks the click listener. When following, 0x1540 brings
                // in 0x40 so the unfollow listener is built; otherwise 0xaa0 brings in 0x20 so the
                // follow listener is built. Example: the flag turns true, onChangeFollowState sets
                // 0x4, 0x4 & 0x16 is non-zero, isFollow is true and dirtyFlags gains 0x40, so the
                // button gets the unfollow background and colour and the shop_follow_remove text.
                if ((dirtyFlags & 0x16) != 0) {
                    if (isFollow) {
                        dirtyFlags |= 0x1540;
                    } else {
                        dirtyFlags |= 0xaa0;
                    }
                }
                // Colour, background and text all switch on the same isFollow value, so a missing
                // followState is treated as not following.
                colorId = ViewDataBinding.getColorFromResource(actionButton, isFollow ? R.color.btn_shop_unfollow_text : R.color.btn_shop_follow_text);
                backDrawable = AppCompatResources.getDrawable(actionButton.getContext(), isFollow ? R.drawable.shop_unfollow_back : R.drawable.shop_follow_back);
                buttonText = actionButton.getResources().getString(isFollow ? R.string.shop_follow_remove : R.string.shop_follow_add);
            }
        }
        if ((dirtyFlags & 0x40) != 0) {
            ShopFollowClickListener cancelClick = null;
            if (viewModel != null) {
                cancelClick = this.mViewDataCallback;
                if (cancelClick == null) {
                    cancelClick = new ShopFollowClickListener();
                    this.mViewDataCallback = cancelClick;
                }
                cancelClick = cancelClick.setViewModel(viewModel);
            }
            // This is null when there is no view model, but then isFollow is also false, so the
            // button never receives it in that case.
            onClick = cancelClick;
        }
        if ((dirtyFlags & 0x20) != 0) {
            if (viewModel != null) {
                ShopDetailClickListener followClick = this.mFollowListener;
                if (followClick == null) {
                    followClick = new ShopDetailClickListener();
                    this.mFollowListener = followClick;
                }
                followListener = followClick.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x16) != 0) {
            ViewBindingAdapter.setBackground(actionButton, backDrawable);
            // Only the listener chosen by the derived bit was built in this pass and the other is
            // null, which is why the same isFollow value picks between them.
            actionButton.setOnClickListener(isFollow ? onClick : followListener);
            TextViewBindingAdapter.setText(actionButton, buttonText);
            actionButton.setTextColor(colorId);
        }
        if ((dirtyFlags & 0x12) != 0) {
            image.setOnClickListener(contactListener);
            titleText.setOnClickListener(contactListener);
        }
        if ((dirtyFlags & 0x13) != 0) {
            // Runs on image, model or full changes. The ic_shop_none_80 drawable is passed as the
            // placeholder together with whatever imageUrl was read, which may be null.
            ImageBinder.loadImageWithPlaceholder(image, imageUrl, AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_shop_none_80));
        }
        if ((dirtyFlags & 0x1a) != 0) {
            TextViewBindingAdapter.setText(footerText, shopName);
        }
    }

    /**
     * Forwards clicks to the view model's onFollowClick; executeBindings attaches it to the button
     * when not following.
     */
    public static class ShopDetailClickListener implements View.OnClickListener {

        private SimilarItemsViewModel viewModel;

        public ViewItemInfoShopSectionBindingImpl.ShopDetailClickListener setViewModel(SimilarItemsViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets callers assign the result straight to a view,
            // so the view gets no listener instead of one whose onClick would dereference null.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onFollowClick(arg0);
        }
    }

    /**
     * Forwards clicks to onUnfollowClick; it is used for the button while following.
     */
    public static class ShopFollowClickListener implements View.OnClickListener {

        private SimilarItemsViewModel viewModel;

        public ViewItemInfoShopSectionBindingImpl.ShopFollowClickListener setViewModel(SimilarItemsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onUnfollowClick(arg0);
        }
    }

    /**
     * Forwards clicks to onContactClick; it is bound to both the shop image and the title text.
     */
    public static class ShopInfoClickListener implements View.OnClickListener {

        private SimilarItemsViewModel viewModel;

        public ViewItemInfoShopSectionBindingImpl.ShopInfoClickListener setViewModel(SimilarItemsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onContactClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((SimilarItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
