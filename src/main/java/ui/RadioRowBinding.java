/*
 * Abstract data-binding base for a row layout with a radio button, a title text and a
 * RelativeLayout container. It declares no variables and only keeps the three views passed to its
 * constructor as final, non-null fields.
 */
package ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioRowBinding extends ViewDataBinding {
    protected RadioRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, RadioButton radioButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView titleText;
}
