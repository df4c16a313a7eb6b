/*
 * Binds a NewsSalesStartItem to a news card: a round shop image, a title, a subtitle and a grid of
 * four square images. Change callbacks from the view model, and from the three observables it
 * exposes (the shop image field, a list of per-slot visibility flags and a list of image data),
 * each set a bit in mDirtyFlags under the object lock. executeBindings then takes and clears those
 * bits, re-reads only the values the set bits cover, re-registers the observables it reads, and
 * writes the results into the views. Bit 128 forces every step, and invalidateAll uses it during
 * construction.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.ResourceCodes;
import app.news.NewsSalesStartItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewNewsItemSalesStartBindingImpl extends ImageGridBinding {
    /**
     * Both are null, so mapBindings gets no included layouts and no extra view ids and collects
     * only the views the layout tags for binding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // variables
    private ClickHandler clickHandler;
    // values
    private long mDirtyFlags = -1;
    
    /**
     * Collects the 8 bound views under root into an array and hands that array to the private
     * constructor.
     */
    public ViewNewsItemSalesStartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    
    /**
     * The array order comes from the layout: index 0 is the root FrameLayout, 1 the round image, 2
     * the title, 7 the subtitle and 3 to 6 the four grid images in order. The 4 passed to super is
     * the number of observable slots (0 to 3) that onFieldChange switches on.
     */
    private ViewNewsItemSalesStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (SquareRoundImageView) bindings[3],
        (SquareRoundImageView) bindings[4], (SquareRoundImageView) bindings[5],
        (SquareRoundImageView) bindings[6], (RoundImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[7]);
        
        // Clearing the tags removes the markers mapBindings used to find these views.
        imageOne.setTag(null);
        imageTwo.setTag(null);
        imageThree.setTag(null);
        imageFour.setTag(null);
        roundImage.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due; the field starts at -1 (all bits set) and
            // the constructor narrows it to 128.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 128, so this one bit reruns all steps; it
            // replaces any bits already set rather than adding to them.
            mDirtyFlags = 128;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 shop image field, 1 visibility
        // flags, 2 image list, 3 the view model. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeImageField((ObservableField<ImageUrlData>) object, fieldId);
            case 1:
                return onChangeBooleanFlow((ObservableList<Boolean>) object, fieldId);
            case 2:
                return onChangeImageFlow((ObservableList<ImageUrlData>) object, fieldId);
            case 3:
                return onChangeViewModel((NewsSalesStartItem) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeImageField(ObservableField<ImageUrlData> omItemImage, int fieldId) {
        // Any change to the shop image field sets bit 1, which re-reads the field and reloads
        // roundImage.
        if (fieldId == ResourceCodes._all) synchronized (this) {
            mDirtyFlags |= 1L;
            return true;
        }
        return false;
    }
    
    private boolean onChangeBooleanFlow(ObservableList<Boolean> fieldChange, int fieldId) {
        // Bit 2 reruns the four grid image visibility steps.
        if (fieldId == ResourceCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeImageFlow(ObservableList<ImageUrlData> fieldChange, int fieldId) {
        // Bit 4 re-reads the image list and reloads all four grid images.
        if (fieldId == ResourceCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Maps each view model property to the bit of the step that re-reads it; an unknown id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModel(NewsSalesStartItem viewModel, int fieldId) {
        if (fieldId == ResourceCodes._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == ResourceCodes.shopImage) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        // hasMore sets 16, which both 0xd8 and 0x98 contain, so it reruns the subtitle visibility
        // and also the title text.
        if (fieldId == ResourceCodes.hasMore) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == ResourceCodes.itemImageVisible) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        // itemCountLabel shares bit 4 with the image list, so it reloads the grid images as well
        // as the subtitle text through mask 0xac.
        if (fieldId == ResourceCodes.itemCountLabel) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        // Bit 32 is read only by mask 0xac, the subtitle text.
        if (fieldId == ResourceCodes.listener) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        // Bit 64 is read only by mask 0xd8, the subtitle visibility.
        if (fieldId == ResourceCodes.resumed) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(NewsSalesStartItem NewsSalesStartItem) {
        // Slot 3 is re-pointed at the new item so its property changes reach onChangeViewModel;
        // bit 8 then reruns every step, since each mask includes it.
        updateRegistration(3, NewsSalesStartItem);
        this.viewModel = NewsSalesStartItem;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives while
            // binding sets fresh bits that survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsSalesStartItem viewModel = this.viewModel;
        
        // Each value is written to its view only under the same mask that computed it, so these
        // initial values never reach a view unchanged.
        int imageOneVisible = 0, imageTwoVisible = 0, imageThreeVisible = 0,
                imageFourVisible = 0, subVisible = 0;
        String itemCountLabel = null, shopTitle = null;
        ImageUrlData imageOneData = null, imageTwoData = null, imageThreeData = null, imageFourData = null;
        ImageUrlData shopImage = null;
        ClickHandler clickListener = null;
        
        // 0xff covers every change bit; each inner mask combines 128 and 8 (full rebind or new
        // view model) with the bits of one property.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                final ObservableField<ImageUrlData> field = (viewModel != null) ? viewModel.getShopImage() : null;
                updateRegistration(0, field);
                if (field != null) {
                    shopImage = field.get();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                final ObservableList<Boolean> flow = (viewModel != null) ? viewModel.getItemImageVisible() : null;
                updateRegistration(1, flow);
                Boolean boolean0 = null, boolean1 = null, boolean2 = null, boolean3 = null;
                if (flow != null) {
                    // List index 0 drives imageOne, 1 imageTwo, 2 imageThree and 3 imageFour.
                    // getFromList returns null for a null list or an index past the end, and
                    // safeUnbox turns null into false. For example [true, false] shows imageOne,
                    // hides imageTwo and, being too short, hides imageThree and imageFour. Hidden
                    // images are INVISIBLE, so they keep their space in the grid.
                    boolean0 = ViewDataBinding.getFromList(flow, 3);
                    boolean1 = ViewDataBinding.getFromList(flow, 1);
                    boolean2 = ViewDataBinding.getFromList(flow, 2);
                    boolean3 = ViewDataBinding.getFromList(flow, 0);
                }
                final boolean r3 = ViewDataBinding.safeUnbox(boolean0);
                final boolean r4 = ViewDataBinding.safeUnbox(boolean1);
                final boolean r5 = ViewDataBinding.safeUnbox(boolean2);
                final boolean r6 = ViewDataBinding.safeUnbox(boolean3);
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= r3 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= r4 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= r5 ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    dirtyFlags |= r6 ? 0x800L : 0x400L;
                }
                imageFourVisible = r3 ? View.VISIBLE : View.INVISIBLE;
                imageTwoVisible = r4 ? View.VISIBLE : View.INVISIBLE;
                imageThreeVisible = r5 ? View.VISIBLE : View.INVISIBLE;
                imageOneVisible = r6 ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xd8L) != 0) {
                // The subtitle shows only when a model exists and hasMoreItems is true; otherwise
                // it is INVISIBLE.
                final boolean b = (viewModel != null) && viewModel.hasMoreItems();
                if ((dirtyFlags & 0xd8L) != 0) {
                    dirtyFlags |= b ? 0x20000L : 0x10000L;
                }
                subVisible = b ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (viewModel != null) {
                    // One ClickHandler is created lazily and reused across rebinds, with only its
                    // model swapped. With no model clickListener stays null, which clears the
                    // root's click listener.
                    if (this.clickHandler == null) {
                        clickListener = (this.clickHandler = new ClickHandler()).setViewModel(viewModel);
                    } else {
                        clickListener = this.clickHandler.setViewModel(viewModel);
                    }
                }
            }
            if ((dirtyFlags & 0xacL) != 0) {
                itemCountLabel = (viewModel != null) ? viewModel.getItemCountLabel() : null;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                final ObservableList<ImageUrlData> images = (viewModel != null) ? viewModel.getItemImages() : null;
                updateRegistration(2, images);
                if (images != null) {
                    // Missing entries come back null, and that null is what loadImageResizing
                    // receives for the slot.
                    imageOneData = ViewDataBinding.getFromList(images, 0);
                    imageTwoData = ViewDataBinding.getFromList(images, 1);
                    imageThreeData = ViewDataBinding.getFromList(images, 2);
                    imageFourData = ViewDataBinding.getFromList(images, 3);
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                shopTitle = (viewModel != null) ? viewModel.getTitle() : null;
            }
        }
        
        if ((dirtyFlags & 0x8aL) != 0) {
            imageOne.setVisibility(imageOneVisible);
            imageTwo.setVisibility(imageTwoVisible);
            imageThree.setVisibility(imageThreeVisible);
            imageFour.setVisibility(imageFourVisible);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            ImageBinder.loadImageResizing(imageOne, imageOneData);
            ImageBinder.loadImageResizing(imageTwo, imageTwoData);
            ImageBinder.loadImageResizing(imageThree, imageThreeData);
            ImageBinder.loadImageResizing(imageFour, imageFourData);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ImageBinder.loadImageWithPlaceholder(this.roundImage, shopImage,
                    AppCompatResources.getDrawable(this.roundImage.getContext(), R.drawable.ic_shop_none_40));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(titleText, shopTitle);
        }
        if ((dirtyFlags & 0xacL) != 0) {
            TextViewBindingAdapter.setText(subtitleText, itemCountLabel);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            subtitleText.setVisibility(subVisible);
        }
    }
    
    /**
     * Forwards clicks on the root to the bound model. setViewModel returns null for a null model,
     * so its result can go straight to setOnClickListener.
     */
    public static class ClickHandler implements View.OnClickListener {
        private NewsSalesStartItem viewModel;
        
        public ClickHandler setViewModel(NewsSalesStartItem value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // this binding did not take it.
        if (BR.viewModel == variableId) {
            setViewModel((NewsSalesStartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
