/*
 * Abstract data-binding class for the view_item_info_item_top_images layout, bound to an
 * ItemInfoTopViewModel. It holds a main ImageView, a ViewPager, a SquareFrameLayoutView pane, an
 * indicatorLayout LinearLayout, a ScrollNavigateView and a counter TextView. A caller inflates it
 * with inflate and passes the view model to setItem, which a concrete subclass implements. getItem
 * reads the view model back.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public abstract class TopImagesBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView mainImage;
    @NonNull
    public final androidx.viewpager.widget.ViewPager imagePager;
    @NonNull
    public final in.thebase.base.view.widget.SquareFrameLayoutView paneImage;
    @NonNull
    public final android.widget.LinearLayout indicatorLayout;
    @NonNull
    public final in.thebase.base.view.widget.scroll_navigate.ScrollNavigateView navigateView;
    @NonNull
    public final android.widget.TextView counterText;

    // variables
    protected ItemInfoTopViewModel item;

    /**
     * ViewDataBinding is initialised with the first three arguments, and all six views are then
     * stored as final fields.
     */
    protected TopImagesBinding(Object bindingComponent, View root, int superLocalBindingIndex
        , android.widget.ImageView mainImage, androidx.viewpager.widget.ViewPager imagePager
        , in.thebase.base.view.widget.SquareFrameLayoutView paneImage
        , android.widget.LinearLayout indicatorLayout
        , in.thebase.base.view.widget.scroll_navigate.ScrollNavigateView navigateView
        , android.widget.TextView counterText) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.mainImage = mainImage;
        this.imagePager = imagePager;
        this.paneImage = paneImage;
        this.indicatorLayout = indicatorLayout;
        this.navigateView = navigateView;
        this.counterText = counterText;
    }
    public abstract void setItem(ItemInfoTopViewModel item);

    /**
     * Null until a subclass assigns item.
     */
    public ItemInfoTopViewModel getItem() {
        return item;
    }

    @NonNull
    public static TopImagesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // Delegates to the four-argument overload, using the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopImagesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // The cast assumes view_item_info_item_top_images is bound to this class; otherwise it
        // throws ClassCastException.
        return (TopImagesBinding)inflateInternal(inflater, R.layout.view_item_info_item_top_images, root, attachToRoot, bindingComponent);
    }

}
