/*
 * Abstract data-binding holder for a layout containing one Button. A concrete subclass implements
 * setViewModel to connect a LoginButtonModel to it, while ViewDataBinding tracks the observable
 * fields.
 */
package ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import action.LoginButtonModel;

public abstract class ButtonBinding2 extends ViewDataBinding {

    // views

    @NonNull
    public final Button loginButton;

    // variables

    protected LoginButtonModel viewModel;

    // constructor

    protected ButtonBinding2(Object bindingComponent, View root, int localFieldCount, Button loginButton) {
        // The superclass is set up with the root view and the observable-field count before the
        // Button reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
    }

    // abstract methods

    public abstract void setViewModel(@Nullable LoginButtonModel viewModel);
}
