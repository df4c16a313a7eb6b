/*
 * Abstract data-binding base for a layout that exposes no views and no variables.
 */
package ui;

import android.view.View;

public abstract class EmptyItemBinding extends androidx.databinding.ViewDataBinding {

    protected EmptyItemBinding(Object bindingComponent, View root, int superLocalBindingIndex) {
        super(bindingComponent, root, superLocalBindingIndex);
    }
}
