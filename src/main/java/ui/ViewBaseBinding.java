/*
 * Abstract data-binding base with no bound views or variables; its constructor only passes its
 * arguments to ViewDataBinding.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {


    protected ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
