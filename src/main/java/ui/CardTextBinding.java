/*
 * Holds the card and text views of a data-bound layout together with the
 * RelatedSearchWordViewModel it shows. The constructor fixes the two views once, a subclass
 * decides how setViewModel stores and applies the model, and getViewModel reads back mViewModel.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.search.result2.RelatedSearchWordViewModel;

public abstract class CardTextBinding extends ViewDataBinding {

    // variables
    protected  RelatedSearchWordViewModel mViewModel;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView textView;

    protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
          , CardView card
          , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.textView = textView;
    }
    /**
     * Abstract, so the concrete subclass chooses how the model reaches mViewModel and the views;
     * getViewModel returns null until that happens.
     */
    public abstract void setViewModel(  RelatedSearchWordViewModel ViewModel);

    public RelatedSearchWordViewModel getViewModel() {
        return mViewModel;
    }

}
