/*
 * Holds a typed reference to one AppCompatTextView from a data-bound layout, and passes the
 * binding component, root view and local field count up to ViewDataBinding.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AppTextViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView textView;

    // methods
    protected AppTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
