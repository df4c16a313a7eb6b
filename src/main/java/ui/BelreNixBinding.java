/*
 * Binds the layout resource fragment_pay_ship through the data binding library and exposes its
 * single RecyclerView as the list field. The class is abstract with a protected constructor, so
 * callers get instances only from inflate, whose cast depends on the library returning a subclass
 * of this type for that layout.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class BelreNixBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected BelreNixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static BelreNixBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BelreNixBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BelreNixBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_ship, root, attachToRoot, bindingComponent);
    }
}
