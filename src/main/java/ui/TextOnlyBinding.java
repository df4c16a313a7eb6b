/*
 * Holds one TextView supplied by a concrete subclass's constructor, and declares no inflate
 * helpers or binding variables.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final TextView textView;
    
    protected TextOnlyBinding(Object component, View root, int iFields, TextView textView) {
        super(component, root, iFields);
        this.textView = textView;
    }
}
