/*
 * Base data-binding class for a layout showing a RestockingNewsItem: four square rounded images,
 * one main rounded image, a title and a subtitle. The views are fixed at construction; subclasses
 * implement setViewModel, and getViewModel returns the protected field.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.news.RestockingNewsItem;

public abstract class RoundImageGridBinding extends ViewDataBinding {

    @NonNull
    public final SquareRoundImageView topLeftImage;
    @NonNull
    public final SquareRoundImageView topRightImage;
    @NonNull
    public final SquareRoundImageView bottomLeftImage;
    @NonNull
    public final SquareRoundImageView bottomRightImage;
    @NonNull
    public final RoundImageView mainImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected RestockingNewsItem viewModel;

    /**
     * The four SquareRoundImageView arguments and the two TextView arguments share types, so
     * passing them out of order compiles yet binds, for example, topRightImage to the view meant
     * for bottomLeftImage.
     */
    protected RoundImageGridBinding(Object bindingComponent, View root, int localFieldCount
                                    , SquareRoundImageView topLeftImage
                                    , SquareRoundImageView topRightImage
                                    , SquareRoundImageView bottomLeftImage
                                    , SquareRoundImageView bottomRightImage
                                    , RoundImageView mainImage
                                    , TextView titleText
                                    , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLeftImage = topLeftImage;
        this.topRightImage = topRightImage;
        this.bottomLeftImage = bottomLeftImage;
        this.bottomRightImage = bottomRightImage;
        this.mainImage = mainImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(RestockingNewsItem ViewModel);

    /**
     * Nothing in this class assigns viewModel, so this returns null until a subclass sets it.
     */
    public RestockingNewsItem getViewModel() {
        return viewModel;
    }

}
