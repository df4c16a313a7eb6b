/*
 * Holds typed references to the views of a header layout and to a ReviewItemViewModel, on top of
 * ViewDataBinding's binding support. A concrete subclass passes every view into the constructor
 * and implements setViewModel to push model values into those views. The view fields are final, so
 * each one stays fixed for the life of the binding.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.review.ReviewItemViewModel;
import in.thebase.base.view.widget.RoundImageView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final RoundImageView headerImage;
    @NonNull
    public final ImageView badgeImage;
    /**
     * The follow control is itself a binding, so its inner views are reached through this nested
     * object rather than as direct fields here.
     */
    @NonNull
    public final BooleanItemBinding followButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView subText;
    /**
     * Protected so that the implementing subclass can store and read the bound model; nothing in
     * this class assigns it.
     */
    protected ReviewItemViewModel viewModel;

    protected ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount, RoundImageView headerImage, ImageView badgeImage, BooleanItemBinding followButton, TextView nameText, TextView priceText, TextView stockText, TextView labelText, TextView detailText, TextView subText) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.badgeImage = badgeImage;
        this.followButton = followButton;
        this.nameText = nameText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.subText = subText;
    }

    /**
     * The parameter is nullable, so implementations must handle clearing the model as well as
     * setting one.
     */
    public abstract void setViewModel(@Nullable ReviewItemViewModel ViewModel);
}
