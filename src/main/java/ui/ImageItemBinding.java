/*
 * Abstract binding for a layout with one ImageView, bound to a CategorySuggestItem. Subclasses
 * implement setViewModel, and getViewModel returns the protected field as it is, which is null
 * until it is assigned.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.search2.CategorySuggestItem;

public abstract class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;


    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(CategorySuggestItem viewModel);

    public CategorySuggestItem getViewModel() {
        return viewModel;
    }

    protected CategorySuggestItem viewModel;


}
