/*
 * Abstract binding for a layout with two rounded images and two labels, paired as first and
 * second, all driven by one ReviewNewsItem model. Subclasses implement setModel, and getModel
 * returns the protected field as is.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.ReviewNewsItem;
import in.thebase.base.view.widget.RoundImageView;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView firstImage;

    @NonNull
    public final RoundImageView secondImage;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Read back by getModel; it is protected so that subclass implementations of setModel can
     * assign it.
     */
    protected ReviewNewsItem model;

    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView firstImage
        , RoundImageView secondImage
        , TextView firstLabel
        , TextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setModel(ReviewNewsItem model);

    /**
     * Null until the field is assigned, because the constructor leaves it unset.
     */
    public ReviewNewsItem getModel() {
        return model;
    }

}
