/*
 * Exposes a custom non-scrolling grid view plus a label and a value text view, and declares no
 * binding variables.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.NonScrollableGridView;

public abstract class GridInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NonScrollableGridView gridView;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    /**
     * The base constructor must run first, as Java requires, before the three final view fields
     * are assigned from the arguments.
     */
    protected GridInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NonScrollableGridView gridView, TextView label, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.label = label;
        this.value = value;
    }
}
