/*
 * Base data-binding class for a layout with one exposed TextView, textView, set once in the
 * constructor and final afterwards.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected SingleTextBinding3(Object bindingComponent, View root, int localFieldCount
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
