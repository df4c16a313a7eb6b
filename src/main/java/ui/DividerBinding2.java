/*
 * Abstract data-binding base for a layout holding two divider views and a text label. It declares
 * no variables and only keeps the three views handed to its constructor as final, non-null fields.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding2 extends ViewDataBinding {
    protected DividerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomDivider, View topDivider, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.label = label;
    }

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView label;
}
