/*
 * Abstract data-binding base with no variables or views, only forwarding its constructor arguments
 * to ViewDataBinding.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {

    protected EmptyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
