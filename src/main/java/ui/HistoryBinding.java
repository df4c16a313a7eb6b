/*
 * Abstract data-binding class for the fragment_item_history layout. It exposes a ScrollView, a
 * RecyclerView and a nested KeyedBinding for an included list, plus a HistoryViewModel variable.
 * inflate creates it from that layout, and setItem is left to a concrete subclass.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import history2.HistoryViewModel;
import in.thebase.base.R;

public abstract class HistoryBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final KeyedBinding includedList;

    // variables
    protected HistoryViewModel item;

    protected HistoryBinding(Object bindingComponent, View root, int superLocalBindingIndex
        , android.widget.ScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView recycler, KeyedBinding includedList) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.scrollView = scrollView;
        this.recycler = recycler;
        this.includedList = includedList;
    }
    /**
     * Abstract. The class declares no getItem, so only subclasses and classes in package ui can
     * read the protected item field.
     */
    public abstract void setItem(HistoryViewModel item);

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // inflateInternal inflates fragment_item_history into root, attaching it only when
        // attachToRoot is true, and the result is cast to this type.
        return (HistoryBinding)inflateInternal(inflater, R.layout.fragment_item_history, root, attachToRoot, bindingComponent);
    }

}
