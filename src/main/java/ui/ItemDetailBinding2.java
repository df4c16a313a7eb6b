/*
 * Abstract data-binding class combining two nested bindings, ItemBinding2 and ImageCardBinding2,
 * with a MessageItemViewModel variable. A subclass implements setItem, and getItem returns the
 * stored field.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.chat.message.MessageItemViewModel;

public abstract class ItemDetailBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ItemBinding2 itemContent;
    @NonNull
    public final ImageCardBinding2 imageCard;

    // variables
    protected MessageItemViewModel item;

    protected ItemDetailBinding2(Object bindingComponent, View root, int superLocalBindingIndex
        , ItemBinding2 itemContent, ImageCardBinding2 imageCard) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.itemContent = itemContent;
        this.imageCard = imageCard;
    }
    public abstract void setItem(MessageItemViewModel item);

    /**
     * Returns null until a subclass assigns item.
     */
    public MessageItemViewModel getItem() {
        return item;
    }
}
