/*
 * Abstract data-binding class holding a button, four SquareImageView slots, an icon ImageView,
 * left and right LinearLayouts and a title TextView, plus a ShopImagesViewModel variable. The
 * constructor passes the binding component, root and index to ViewDataBinding and stores each view
 * unchanged. Filling the views from the view model is left to a concrete setItem. The class
 * declares no inflate helper.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.couponlist.ShopImagesViewModel;

public abstract class ImageGridBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button button;
    /**
     * image1 to image4 are four separate fields, not an array, so code that fills them must
     * address each slot by name.
     */
    @NonNull
    public final in.thebase.base.view.widget.SquareImageView image1;
    @NonNull
    public final in.thebase.base.view.widget.SquareImageView image2;
    @NonNull
    public final in.thebase.base.view.widget.SquareImageView image3;
    @NonNull
    public final in.thebase.base.view.widget.SquareImageView image4;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout layoutLeft;
    @NonNull
    public final android.widget.LinearLayout layoutRight;
    @NonNull
    public final android.widget.TextView titleText;

    // variables
    protected ShopImagesViewModel item;

    protected ImageGridBinding3(Object bindingComponent, View root, int superLocalBindingIndex
        , android.widget.Button button
        , in.thebase.base.view.widget.SquareImageView image1
        , in.thebase.base.view.widget.SquareImageView image2
        , in.thebase.base.view.widget.SquareImageView image3
        , in.thebase.base.view.widget.SquareImageView image4
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout layoutLeft
        , android.widget.LinearLayout layoutRight, android.widget.TextView titleText) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.button = button;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.iconImage = iconImage;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.titleText = titleText;
    }
    /**
     * Abstract, and no getItem is declared here.
     */
    public abstract void setItem(ShopImagesViewModel item);
}
