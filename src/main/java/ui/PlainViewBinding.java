/*
 * Abstract binding for a layout with no exposed child views and no variable, so it holds only
 * ViewDataBinding state.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {

    protected PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
