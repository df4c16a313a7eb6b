/*
 * Holds a stock option item for a layout with no exposed child views. Subclasses implement
 * setItem, and getItem returns the stored field, which is null before any assignment.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import search2.StockOptionItem;

public abstract class ListItemBinding extends ViewDataBinding
{
    protected StockOptionItem item;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(StockOptionItem item);

    public StockOptionItem getItem() {
        return item;
    }
}
