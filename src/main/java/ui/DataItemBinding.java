/*
 * Abstract data binding that carries a SortOptionItem under the name shop data. Subclasses
 * implement the setter, and getShopData returns whatever the field holds, which is null if it was
 * never assigned.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import search2.SortOptionItem;

public abstract class DataItemBinding extends ViewDataBinding {

    protected SortOptionItem mShopData;

    protected DataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShopData(SortOptionItem ShopData);

    public SortOptionItem getShopData() {
        return mShopData;
    }
}
