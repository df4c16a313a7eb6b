/*
 * Ties the search-result fragment layout to its two scroll views, its RecyclerView and a
 * SearchResultViewModel. The two inflate methods turn the fragment_search_result_items layout into
 * this binding type through ViewDataBinding.inflateInternal, and the shorter one forwards to the
 * longer. Setting the view model is left to a subclass, while getViewModel reads mViewModel.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

import app.search.result.SearchResultViewModel;

public abstract class FragmentSearchResultItemsBinding extends ViewDataBinding {

    // variables
    protected  SearchResultViewModel mViewModel;
    @NonNull
    public final ScrollView searchScroll;
    @NonNull
    public final ScrollView resultScroll;
    @NonNull
    public final RecyclerView resultList;

    protected FragmentSearchResultItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ScrollView searchScroll
          , ScrollView resultScroll
          , RecyclerView resultList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchScroll = searchScroll;
        this.resultScroll = resultScroll;
        this.resultList = resultList;
    }
    public abstract void setViewModel(  SearchResultViewModel ViewModel);
    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSearchResultItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchResultItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on inflateInternal returning a binding of this type for this layout; any
        // other binding class would throw ClassCastException here.
        return ((FragmentSearchResultItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_items, root, attachToRoot, bindingComponent));
    }
}
