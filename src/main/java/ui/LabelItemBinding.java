/*
 * Abstract data-binding class pairing one label TextView with a NewsSection variable. A subclass
 * supplies setItem, and getItem returns the stored field.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.news.NewsSection;

public abstract class LabelItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView labelText;

    // variables
    protected NewsSection item;

    protected LabelItemBinding(Object bindingComponent, View root, int superLocalBindingIndex
        , android.widget.TextView labelText) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.labelText = labelText;
    }
    public abstract void setItem(NewsSection item);

    /**
     * Null until a subclass assigns item.
     */
    public NewsSection getItem() {
        return item;
    }
}
