/*
 * Abstract data-binding base for a layout bound to one FavoriteFolderItemsViewModel; subclasses
 * implement setItem.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteFolderItemsViewModel;

public abstract class ItemBinding extends ViewDataBinding {
    /**
     * Bound view model; it stays null until assigned, because the constructor never sets it.
     */
    protected FavoriteFolderItemsViewModel item;

    public abstract void setItem(FavoriteFolderItemsViewModel favoriteFolderItemsViewModel);

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
