/*
 * Abstract data-binding base for a layout that takes a CategoryViewModel; subclasses implement
 * setCategory and choose where the model is stored.
 */
package ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.CategoryViewModel;

public abstract class CategoryBinding2 extends ViewDataBinding {

    protected CategoryBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setCategory(CategoryViewModel category);

}
