/*
 * Binds an ItemInfoTopViewModel to a frame holding a single main image and a pager pane, and
 * chooses which of the two shows. setItem and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then copies and clears the bits under the object's lock. When a model is
 * present, it loads the first image URL into mainImage, routes that image's clicks to the model's
 * onShareClicked, and toggles the two views' visibility. No observable is registered, so changes
 * inside the model reach the views only when the item is set again or everything is invalidated.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.ImageBinder;
import app.item.ItemInfoTopViewModel;
import in.thebase.base.models.ImageUrlData;
import binding.BR;

/**
 * The item's image, or its image pager with its indicator, navigation and counter when it has
 * several; the ItemInfoTopViewModel says which and opens the item's images from the one image.
 */
public class ViewItemInfoItemTopImagesBindingImpl extends TopImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ViewItemInfoItemTopImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root frame, 1 mainImage, 2 imagePager, 3 paneImage, 4 indicatorLayout, 5
        // navigateView, 6 counterText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemInfoItemTopImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (in.thebase.base.view.widget.SquareFrameLayoutView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (in.thebase.base.view.widget.scroll_navigate.ScrollNavigateView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainImage.setTag(null);
        this.imagePager.setTag(null);
        this.paneImage.setTag(null);
        this.indicatorLayout.setTag(null);
        this.navigateView.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and lies inside the 0x3 mask, so the next pass
                // rebinds whenever an item is present.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemInfoTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemInfoTopViewModel item) {
        // A null item still marks 0x1 and requests a rebind, but executeBindings then skips its
        // block and the views keep what the last pass set.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfoTopViewModel item = this.item;
        // 0x3: the item set or a full invalidation. One image shows in mainImage, which opens the
        // item's images; several show in the pager pane.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            boolean multiple = item.isMultipleImages();
            java.util.List<ImageUrlData> urls = item.getImageUrls();
            // An empty list passes null to the loader instead of calling get(0). For example, zero
            // URLs gives null and three URLs give the first.
            ImageBinder.loadImageResizing(this.mainImage, urls.isEmpty() ? null : urls.get(0));
            this.mainImage.setOnClickListener(item::onShareClicked);
            // Example: multiple true hides mainImage and shows paneImage, and false does the
            // reverse, so exactly one of the two is visible.
            this.mainImage.setVisibility(multiple ? View.GONE : View.VISIBLE);
            this.paneImage.setVisibility(multiple ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2, so
     * hasPendingBindings reports work from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
