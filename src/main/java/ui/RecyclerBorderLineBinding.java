/*
 * Binding for the view_recycler_border_line layout exposing one View, borderLine; the static
 * inflate methods build it, with the three-argument form passing the default binding component to
 * the four-argument one.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class RecyclerBorderLineBinding extends ViewDataBinding {

    @NonNull
    public final View borderLine;

    protected RecyclerBorderLineBinding(Object bindingComponent, View root, int localFieldCount
        , View borderLine) {
        super(bindingComponent, root, localFieldCount);
        this.borderLine = borderLine;
    }
    @NonNull
    public static RecyclerBorderLineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerBorderLineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and, when attachToRoot is true, adds it to root; the
        // cast holds only if the binding generated for this layout extends this class.
        return (RecyclerBorderLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_recycler_border_line, root, attachToRoot, bindingComponent);
    }

}
