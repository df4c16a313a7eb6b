/*
 * Exposes a round image, a dynamic image and two text views of a layout. It also keeps a
 * CouponNewsItem slot that subclasses fill through setViewData and that any caller can read back
 * through getViewData.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.news.CouponNewsItem;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final DynamicImageView productImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;


    protected CouponNewsItem viewData;

    public abstract void setViewData(@Nullable CouponNewsItem viewData);

    /**
     * Returns the field as it stands, so the result is null before any subclass has assigned it.
     */
    public CouponNewsItem getViewData() {
        return viewData;
    }

    protected ProfileItemBinding(Object lifecycle, View root, int localFieldCount,
                                 RoundImageView avatarImage, DynamicImageView productImage,
                                 TextView nameText, TextView priceText) {
        super(lifecycle, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
    }
}
