package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.review.ReviewTextHolder;

/**
 * Base for bindings that show a ReviewTextHolder set through setItem.
 */
public abstract class ItemDetailBinding3 extends ViewDataBinding {

    protected ReviewTextHolder item;
    protected ItemDetailBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(ReviewTextHolder item);

}
