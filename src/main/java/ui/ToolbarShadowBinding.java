/*
 * Binding for the toolbar_shadow layout, which declares no views or variables, so it only wraps an
 * existing view. bind(View) passes the default component to the two-argument form.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class ToolbarShadowBinding extends ViewDataBinding {

    // constructor

    protected ToolbarShadowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // static methods

    public static ToolbarShadowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarShadowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding binds the view against this layout id. The cast fails if that view was
        // not built from toolbar_shadow.
        return (ToolbarShadowBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.toolbar_shadow);
    }

}
