/*
 * Base data-binding class holding one ImageView, iconView, and a SearchSuggestHolder that
 * subclasses take in through setViewModel.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.search2.SearchSuggestHolder;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    protected SearchSuggestHolder viewModel;

    protected ImageBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setViewModel(SearchSuggestHolder ViewModel);

    /**
     * Returns the protected field as it stands, so it is null until a subclass assigns it.
     */
    public SearchSuggestHolder getViewModel() {
        return viewModel;
    }

}
