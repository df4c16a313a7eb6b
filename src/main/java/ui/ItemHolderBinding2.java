/*
 * Holds a nullable category filter item as its only binding variable and exposes no child views;
 * setItem is abstract, and getItem returns the field, which is null until assigned.
 */
package ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import search2.MallCategoryFilterItem;

public abstract class ItemHolderBinding2 extends ViewDataBinding {

    // variables
    @Nullable
    protected MallCategoryFilterItem item;

    protected ItemHolderBinding2(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable MallCategoryFilterItem item);

    public MallCategoryFilterItem getItem() {
        return item;
    }

}
