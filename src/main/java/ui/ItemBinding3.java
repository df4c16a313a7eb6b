/*
 * Abstract data-binding class with no view fields and one PriceFilterItem variable, set by a
 * subclass's setItem.
 */
package ui;

import android.view.View;

import search2.PriceFilterItem;

public abstract class ItemBinding3 extends androidx.databinding.ViewDataBinding {

    // variables
    protected PriceFilterItem item;

    protected ItemBinding3(Object bindingComponent, View root, int superLocalBindingIndex) {
        super(bindingComponent, root, superLocalBindingIndex);
    }
    public abstract void setItem(PriceFilterItem item);

    /**
     * Null until a subclass assigns item.
     */
    public PriceFilterItem getItem() {
        return item;
    }
}
