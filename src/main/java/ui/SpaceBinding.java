/*
 * Wraps a layout whose single referenced view is a Space, which the protected constructor stores
 * once in a final field.
 */
package ui;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpaceBinding extends ViewDataBinding {

    @NonNull
    public final Space spacer;

    protected SpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
    }
}
