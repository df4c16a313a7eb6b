/*
 * Binds a ShopCardViewModel onto a shop card: a CardView whose clicks go to the model, a name
 * TextView, four grid ImageViews sized from the model's margins and filled from its image fields,
 * a fifth image with a placeholder, and an included follow button binding. Each observed source is
 * registered under a local id from 0 to 6, and its change handler only sets one bit in dirtyFlags.
 * The base class then schedules a rebind. executeBindings takes and clears those bits under the
 * object lock, re-reads and re-registers only the sources whose masks match, and writes only the
 * matching views. The constructor ends with invalidateAll, so the first pass refreshes every view.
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
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.couponlist.ShopCardViewModel;
import app.couponlist.ShopFollowViewModel;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewShopCardBindingImpl extends ImageListBinding {

    /**
     * Describes the include: the view at binding index 5 hosts view_follow_button, whose binding
     * lands in slot 8 of a ten-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the pane_content id to slot 9, which the constructor passes on as the LinearLayout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // Ten slots match the count given to mapBindings and the highest index used, 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(5, new String[] {"view_follow_button"}, new int[] {8}, new int[] {R.layout.view_follow_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pane_content, 9);
    }

    /**
     * Created on the first pass with a model and kept, so later passes rebind the same listener
     * object instead of allocating a new one.
     */
    private ClickHandler shopClickHandler;
    @NonNull
    private final CardView cardView;
    /**
     * The included follow button's binding; its pending state and its invalidation are folded into
     * this binding's own.
     */
    private final DialogButtonsBinding followButton;
    /**
     * Bits of pending work: 0x1 first item images, 0x2 follow helper, 0x4 second item images, 0x8
     * third, 0x10 fourth, 0x20 grid images, 0x40 the item itself, 0x80 everything. All bits start
     * set, and the constructor's invalidateAll then narrows this to 0x80, which every refresh mask
     * in executeBindings contains.
     */
    private long dirtyFlags = -1L;

    public ViewShopCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a ten-entry array with the marked views
        // and the included binding, indexed as the static tables describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private ViewShopCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many local observable ids (0 to 6) onFieldChange and
        // updateRegistration use. The views follow in the order the parent expects.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
        );
        // These tags mark the views for mapBindings; once the views are found, the tags are reset
        // to null.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.followButton = (DialogButtonsBinding) bindings[8];
        // Makes this binding the follow button's container, so the child's rebind requests go
        // through it.
        setContainedBinding(this.followButton);
        this.relativeLayout.setTag(null);
        this.text.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the 0x80 bit and requests the first full pass.
        invalidateAll();
    }

    /**
     * Local id 6. Whole-object notifications (BR._all) set the 0x40 bit, which falls in every
     * refresh mask, so all views refresh. A notification for a single property returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModel(ShopCardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, the follow helper. The 0x2 bit only hands the helper to the included button
     * again on the next pass.
     */
    private boolean onChangeFollowButton(ShopFollowViewModel FollowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, the first item images field. The 0x1 bit reloads firstImage alone.
     * ObservableField.set reports BR._all, which is why only that id is handled.
     */
    private boolean onChangeLeftImage(ObservableField<ImageUrlData> LeftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, the third item images. A set on that field calls onFieldChange(3, …) and this
     * sets 0x8. The next pass then matches mask 0xc8 but not 0xc0, so secondImage reloads while
     * the margins, text and click listener stay as they were.
     */
    private boolean onChangeRightImage(ObservableField<ImageUrlData> RightImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, the fourth item images; the 0x10 bit reloads thirdImage.
     */
    private boolean onChangeBottomImage(ObservableField<ImageUrlData> BottomImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, the grid images; the 0x20 bit reloads fourthImage.
     */
    private boolean onChangeTopImage(ObservableField<ImageUrlData> TopImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, the second item images; the 0x4 bit reloads fifthImage with its placeholder.
     */
    private boolean onChangeCenterImage(ObservableField<ImageUrlData> CenterImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any of its own bits is set or the follow button has unbound
        // changes. The lock pairs with the writes in the change handlers.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (followButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone already matches every mask and
            // earlier bits would add nothing.
            dirtyFlags = 0x80L;
        }
        // The child is invalidated as well, since this binding only hands it its model and then
        // flushes it.
        followButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id under which each source was registered. Each cast holds
        // because every id is registered with only one type.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftImage((ObservableField<ImageUrlData>) object, fieldId);
            case 1 :
                return onChangeFollowButton((ShopFollowViewModel) object, fieldId);
            case 2 :
                return onChangeCenterImage((ObservableField<ImageUrlData>) object, fieldId);
            case 3 :
                return onChangeRightImage((ObservableField<ImageUrlData>) object, fieldId);
            case 4 :
                return onChangeBottomImage((ObservableField<ImageUrlData>) object, fieldId);
            case 5 :
                return onChangeTopImage((ObservableField<ImageUrlData>) object, fieldId);
            case 6 :
                return onChangeViewModel((ShopCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(ShopCardViewModel Item) {
        // Moves the id 6 registration to the new item and drops the listener on the old one; a
        // null item leaves nothing observed under that id.
        updateRegistration(6, Item);
        super.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its item variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: bits set by a change during this pass survive and
        // cause another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts null and stays null when the model is null or its mask misses. Views
        // are written only under the same mask that filled their value.
        Integer viewModelLeftMargin = null;
        ImageUrlData topImagesData = null;
        Integer viewModelRightMargin = null;
        ImageUrlData bottomImagesData = null;
        String viewModelShopName = null;
        ObservableField<ImageUrlData> viewModelThirdItemImages = null;
        ImageUrlData leftImagesData = null;
        ImageUrlData rightImagesData = null;
        ObservableField<ImageUrlData> viewModelFrontImages = null;
        ShopCardViewModel viewModel = super.item;
        ShopFollowViewModel viewModelFollowHelper = null;
        ObservableField<ImageUrlData> viewModelFourthItemImages = null;
        ClickHandler viewModelOnShopClickAndroidViewViewAndroidViewViewJavaLangObject = null;
        ImageUrlData centerImagesData = null;
        ObservableField<ImageUrlData> viewModelSecondItemImages = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc0 means the item bit or the all bit. The margins, click handler and name come
            // straight from the model and have no observable of their own.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelLeftMargin = viewModel.getLeftMargin();
                    if (this.shopClickHandler == null) {
                        this.shopClickHandler = new ClickHandler();
                    }
                    // bind returns null only for a null model; here the model is non-null, so the
                    // shared handler itself becomes the listener.
                    viewModelOnShopClickAndroidViewViewAndroidViewViewJavaLangObject = this.shopClickHandler.bind(viewModel);
                    viewModelRightMargin = viewModel.getRightMargin();
                    viewModelShopName = viewModel.getShopName();
                }
            }
            // Each 0xc? mask pairs one field bit with the item and all bits. A new item therefore
            // re-reads every field, while a field change re-reads only its own.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelFrontImages = viewModel.getFirstItemImages();
                } else {
                    viewModelFrontImages = null;
                }
                // Registering under id 0 routes later sets of this field to onChangeLeftImage. A
                // null value drops the registration on the previous field.
                updateRegistration(0, viewModelFrontImages);
                if (viewModelFrontImages != null) {
                    leftImagesData = viewModelFrontImages.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelFollowHelper = viewModel.getFollowHelper();
                }
                updateRegistration(1, viewModelFollowHelper);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelSecondItemImages = viewModel.getSecondItemImages();
                }
                updateRegistration(2, viewModelSecondItemImages);
                if (viewModelSecondItemImages != null) {
                    centerImagesData = viewModelSecondItemImages.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelThirdItemImages = viewModel.getThirdItemImages();
                }
                updateRegistration(3, viewModelThirdItemImages);
                if (viewModelThirdItemImages != null) {
                    rightImagesData = viewModelThirdItemImages.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelFourthItemImages = viewModel.getFourthItemImages();
                }
                updateRegistration(4, viewModelFourthItemImages);
                if (viewModelFourthItemImages != null) {
                    bottomImagesData = viewModelFourthItemImages.get();
                }
            }
            // Under 0xe0 the grid images field feeds fourthImage; the variable only holds it here.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelFrontImages = viewModel.getGridImages();
                }
                updateRegistration(5, viewModelFrontImages);
                if (viewModelFrontImages != null) {
                    topImagesData = viewModelFrontImages.get();
                }
            }
        }
        // The two margin getters size all four grid images, the left margin as width and the right
        // margin as height. fifthImage is not sized.
        if ((dirtyFlags & 0xc0L) != 0) {
            ImageBinder.setViewWidth(this.firstImage, viewModelLeftMargin);
            ImageBinder.setViewHeight(this.firstImage, viewModelRightMargin);
            ImageBinder.setViewWidth(this.secondImage, viewModelLeftMargin);
            ImageBinder.setViewHeight(this.secondImage, viewModelRightMargin);
            ImageBinder.setViewWidth(this.thirdImage, viewModelLeftMargin);
            ImageBinder.setViewHeight(this.thirdImage, viewModelRightMargin);
            ImageBinder.setViewWidth(this.fourthImage, viewModelLeftMargin);
            ImageBinder.setViewHeight(this.fourthImage, viewModelRightMargin);
            // With a null model the listener is null, which removes any earlier click listener
            // from the card.
            this.cardView.setOnClickListener(viewModelOnShopClickAndroidViewViewAndroidViewViewJavaLangObject);
            TextViewBindingAdapter.setText(this.text, viewModelShopName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageBinder.loadImageResizing(this.firstImage, leftImagesData);
        }
        // secondImage shows the third item's images and thirdImage the fourth's; the pairing
        // follows the masks, not the view names.
        if ((dirtyFlags & 0xc8L) != 0) {
            ImageBinder.loadImageResizing(this.secondImage, rightImagesData);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageBinder.loadImageResizing(this.thirdImage, bottomImagesData);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ImageBinder.loadImageResizing(this.fourthImage, topImagesData);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // fifthImage shows the second item's images, with ic_shop_none_48 as the placeholder.
            // The drawable is fetched from the view's own context on every such pass.
            ImageBinder.loadImageWithPlaceholder(this.fifthImage, centerImagesData, AppCompatResources.getDrawable(this.fifthImage.getContext(), R.drawable.ic_shop_none_48));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // This only hands over the helper; the child's own bindings run in the flush below.
            this.followButton.setViewModel(viewModelFollowHelper);
        }
        // Runs on every pass, so changes the child recorded on its own are applied even when none
        // of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.followButton);
    }

    /**
     * Listener that forwards card clicks to the model passed to bind; one instance is kept per
     * binding.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ShopCardViewModel value;

        // Returns null for a null model so that no listener gets set.
        public ClickHandler bind(ShopCardViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is installed only when bind returned it for a non-null model, so value
            // is set whenever a click reaches here.
            this.value.onShopClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ShopCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
