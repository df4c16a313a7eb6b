/*
 * Abstract data-binding class holding a RoundImageView thumbnail, a DynamicImageView photo, and
 * title and price TextViews, with a BlogNewsItem variable.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.news.BlogNewsItem;

public abstract class ProductThumbBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final in.thebase.base.view.widget.RoundImageView thumbnail;
    @NonNull
    public final in.thebase.base.view.widget.DynamicImageView photo;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;

    // variables
    protected BlogNewsItem item;

    /**
     * Stores the four views in the order they are passed. Swapping the titleText and priceText
     * arguments would still compile, since both are TextViews, but each field would then hold the
     * other's view.
     */
    protected ProductThumbBinding(Object bindingComponent, View root, int superLocalBindingIndex
        , in.thebase.base.view.widget.RoundImageView thumbnail
        , in.thebase.base.view.widget.DynamicImageView photo, android.widget.TextView titleText
        , android.widget.TextView priceText) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.thumbnail = thumbnail;
        this.photo = photo;
        this.titleText = titleText;
        this.priceText = priceText;
    }
    /**
     * Abstract, and no getter is declared.
     */
    public abstract void setItem(BlogNewsItem item);
}
