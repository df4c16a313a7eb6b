/*
 * Abstract data binding that exposes a single TextView and no variables; it has no inflate
 * methods, so instances come from a concrete subclass.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected ViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
