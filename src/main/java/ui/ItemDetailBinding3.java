package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import review.ReviewListState;

/**
 * Base for bindings that show a ReviewListState set through setItem.
 */
public abstract class ItemDetailBinding3 extends ViewDataBinding {

    protected ReviewListState item;
    protected ItemDetailBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(ReviewListState item);

}
