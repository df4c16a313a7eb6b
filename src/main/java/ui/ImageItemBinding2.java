/*
 * Abstract binding for a single ImageView bound to a ShopSuggestItem; subclasses implement
 * setItem, while getItem reads the protected field back directly.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.search2.ShopSuggestItem;

public abstract class ImageItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    protected ShopSuggestItem item;

    protected ImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setItem(ShopSuggestItem item);

    /**
     * Returns whatever the field holds, which is null until something assigns it, since the
     * constructor never sets it.
     */
    public ShopSuggestItem getItem() {
        return item;
    }

}
