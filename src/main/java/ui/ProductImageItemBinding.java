/*
 * Abstract binding for a layout with a round avatar image, a product image, and title and subtitle
 * texts, bound to a PublicNewsItem. Subclasses implement setViewModel, and getViewModel only reads
 * the protected field.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.DynamicImageView;
import in.thebase.base.view.widget.RoundImageView;
import app.news.PublicNewsItem;

public abstract class ProductImageItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final DynamicImageView productImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;


    /**
     * The base class first records the binding component, the root and the count of observed local
     * fields, and then the four child views are stored in parameter order.
     */
    protected ProductImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView avatarImage
        , DynamicImageView productImage
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.productImage = productImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(PublicNewsItem viewModel);

    public PublicNewsItem getViewModel() {
        return viewModel;
    }

    protected PublicNewsItem viewModel;


}
