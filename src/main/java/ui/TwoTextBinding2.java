/*
 * Abstract data-binding class exposing two TextViews, firstText and secondText, and no variables.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TwoTextBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    /**
     * Both view arguments share the TextView type, so their order decides which field gets which
     * view.
     */
    protected TwoTextBinding2(Object bindingComponent, View root, int superLocalBindingIndex
        , android.widget.TextView firstText, android.widget.TextView secondText) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
