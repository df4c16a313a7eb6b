/*
 * Exposes one button from an inflated layout and holds a nullable item model as its binding
 * variable; setItem is abstract and left to a concrete subclass, and no getter returns the item.
 */
package ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.newarrival.NoItemViewModel;

public abstract class ButtonItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    // variables
    @Nullable
    protected NoItemViewModel item;

    protected ButtonItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setItem(@Nullable NoItemViewModel item);
}
