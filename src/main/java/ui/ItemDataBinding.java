/*
 * Holds an item info top view model but declares no setter or getter, so only subclasses or
 * classes in package ui can reach it.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ItemDataBinding extends ViewDataBinding
{
    protected ItemInfoTopViewModel item;

    protected ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
