/*
 * Abstract binding holding a single final TextView reference, label, taken from its constructor;
 * it declares no model or inflate method, leaving the content to the caller.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
