/*
 * Abstract data-binding base for the fragment_search_result_shops layout, exposing two ScrollViews
 * and a RecyclerView and holding a SearchResult2 model. The three-argument inflate supplies
 * DataBindingUtil's default component and defers to the four-argument form, which inflates the
 * layout through ViewDataBinding.inflateInternal and casts the result.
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
import search.result.SearchResult2;

public abstract class SearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView emptyScroll;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final ScrollView resultScroll;
    /**
     * Bound model; null until assigned, since the constructor never sets it.
     */
    protected SearchResult2 searchResult;

    public abstract void setSearchResult(SearchResult2 searchResult2);

    public SearchResult2 getSearchResult() {
        return searchResult;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean isAttachedToParent) {
        return inflate(inflater, parent, isAttachedToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean isAttachedToParent, Object component) {
        // The cast throws ClassCastException if the inflated binding is not a SearchResultBinding.
        return (SearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_shops, parent, isAttachedToParent, component);
    }

    /**
     * Arguments come as resultScroll then emptyScroll, unlike the field order, so callers must
     * keep this sequence.
     */
    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView resultScroll, ScrollView emptyScroll, RecyclerView resultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultScroll = resultScroll;
        this.emptyScroll = emptyScroll;
        this.resultList = resultList;
    }
}
