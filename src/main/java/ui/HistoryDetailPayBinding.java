/*
 * Gives typed access to the single RecyclerView in the view_history_detail_pay layout. The binding
 * carries no view model, so the list is reached only through the recyclerView field.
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

public abstract class HistoryDetailPayBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected HistoryDetailPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so the list reference stays fixed for the binding's life.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HistoryDetailPayBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryDetailPayBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates view_history_detail_pay and casts the result; attachToRoot true adds the
        // inflated tree to root.
        return (HistoryDetailPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_detail_pay, root, attachToRoot, bindingComponent);
    }
}
