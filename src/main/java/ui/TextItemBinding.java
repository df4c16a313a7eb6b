/*
 * Abstract binding for a layout whose single TextView field is named conditionLayout, bound to a
 * SearchCondition. getViewModel returns the protected field, and setViewModel is left abstract for
 * subclasses.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.search3.SearchCondition;

public abstract class TextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView conditionLayout;


    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView conditionLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionLayout = conditionLayout;
    }

    public SearchCondition getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SearchCondition viewModel);

    protected SearchCondition viewModel;


}
