/*
 * Keeps a plain view and a text view from a layout, plus a checked flag that only the setChecked
 * implementation of a subclass updates. No getter is declared, and the flag starts false as a Java
 * boolean default.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanItemBinding extends ViewDataBinding
{
    @NonNull
    public final View view;
    @NonNull
    public final TextView text;
    protected boolean checked;

    protected BooleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.text = text;
    }

    public abstract void setChecked(boolean checked);
}
