/*
 * Abstract data binding for view_recycler_shop_category_pane, whose only exposed view is a
 * RecyclerView. Callers obtain it through the three-argument inflate, which passes the default
 * binding component to the four-argument form that does the inflation.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class ShopCategoryPaneBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ShopCategoryPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ShopCategoryPaneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCategoryPaneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters, and
        // the binding's root is not yet attached.
        return ViewDataBinding.<ShopCategoryPaneBinding>inflateInternal(inflater, R.layout.view_recycler_shop_category_pane, root, attachToRoot, component);
    }
}
