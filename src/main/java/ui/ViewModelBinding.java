/*
 * Base binding for a layout that keeps an ItemInfoTopViewModel in mViewModel but declares no
 * views, setter or getter of its own.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    // variables
    protected  ItemInfoTopViewModel mViewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
