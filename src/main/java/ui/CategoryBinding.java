/*
 * Binding holder for the fragment_shop_category layout, exposing its RecyclerView and TextView as
 * final references. The three-argument inflate supplies the default binding component and forwards
 * to the four-argument form. That form inflates the layout through ViewDataBinding and casts the
 * result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class CategoryBinding extends ViewDataBinding {

    // views

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    // constructor

    protected CategoryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    // static methods

    @NonNull
    public static CategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the default component here keeps callers off the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a CategoryBinding
        // subclass. A mismatch throws ClassCastException.
        return (CategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_category, root, attachToRoot, bindingComponent);
    }

}
