/*
 * Exposes the RecyclerView of the fragment_search_filtering_sort layout and holds a
 * SearchSortSection view model for data binding. Callers get an instance from a static inflate
 * method, which builds the view tree and its binding together. A subclass implements setViewModel,
 * and getViewModel returns the protected field, which stays null until something assigns it.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import search2.SearchSortSection;
import in.thebase.base.R;

public abstract class FragmentSearchFilteringSortBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    protected SearchSortSection viewModel;
    protected FragmentSearchFilteringSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable SearchSortSection ViewModel);

    public SearchSortSection getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSearchFilteringSortBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchFilteringSortBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent with the attach flag and
        // returns its binding; the cast relies on that layout's binding being of this type.
        return (FragmentSearchFilteringSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filtering_sort, root, attachToRoot, component);
    }
}
