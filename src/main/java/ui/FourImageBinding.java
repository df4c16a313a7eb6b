/*
 * Base data-binding class for a layout with four square image views and a ListShopViewModel;
 * subclasses implement setViewModel, and getViewModel reads the protected field back.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.ListShopViewModel;
import in.thebase.base.view.widget.SquareImageView;

public abstract class FourImageBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView firstImage;
    @NonNull
    public final SquareImageView secondImage;
    @NonNull
    public final SquareImageView thirdImage;
    @NonNull
    public final SquareImageView fourthImage;
    protected ListShopViewModel viewModel;

    /**
     * The four views share one type, so passing them in the wrong order would compile but bind
     * each field to the wrong image.
     */
    protected FourImageBinding(Object bindingComponent, View root, int localFieldCount
                               , SquareImageView firstImage
                               , SquareImageView secondImage
                               , SquareImageView thirdImage
                               , SquareImageView fourthImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }
    public abstract void setViewModel(ListShopViewModel ViewModel);

    /**
     * Returns null until a subclass assigns viewModel, since nothing in this class sets it.
     */
    public ListShopViewModel getViewModel() {
        return viewModel;
    }

}
