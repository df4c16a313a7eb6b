/*
 * Binds an EmergencyNewsItem to a thumbnail layout made of a round image, a dynamic image and two
 * text lines. A subclass supplies the views through the constructor and implements setViewModel.
 * getViewModel returns the stored item, which is null until it is assigned.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.news.EmergencyNewsItem;
import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;

public abstract class ImageThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView roundImage;
    @NonNull
    public final DynamicImageView dynamicImage;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView primaryText;
    protected EmergencyNewsItem viewModel;
    /**
     * primaryText and secondaryText share a type, so their order matters: primary comes third and
     * secondary fourth.
     */
    protected ImageThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView roundImage
        , DynamicImageView dynamicImage
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImage = roundImage;
        this.dynamicImage = dynamicImage;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
    }
    public abstract void setViewModel(@Nullable EmergencyNewsItem ViewModel);

    public EmergencyNewsItem getViewModel() {
        return viewModel;
    }
}
