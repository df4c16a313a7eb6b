/*
 * Abstract data-binding base for the fragment_search_filtering_mall_category layout, exposing its
 * RecyclerView and a CategoryFilterListViewModel. Callers normally use inflate, which passes the
 * default binding component to inflateWithComponent, and that method has ViewDataBinding inflate
 * the layout resource. A concrete subclass then receives the model through setViewModel, and
 * getViewModel reads the protected field back.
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
import search2.CategoryFilterListViewModel;

public abstract class SearchFilteringMallCategoryBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it; getViewModel returns it unchanged.
     */
    protected CategoryFilterListViewModel mallCategory;
    @NonNull
    public final RecyclerView recyclerView;
    protected SearchFilteringMallCategoryBinding(Object bindingComponent, View root, int localFieldCount,
                                                    RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Kept in a final field, so it is set once here and never reassigned.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SearchFilteringMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                             ViewGroup root,
                                                             boolean attach) {
        // getDefaultComponent returns null when no default component has been registered with
        // DataBindingUtil.
        return inflateWithComponent(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFilteringMallCategoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                            ViewGroup root,
                                                                            boolean attach,
                                                                            Object component){
        // The attach flag decides whether the inflated view is added to root, which may be null.
        return ViewDataBinding.<SearchFilteringMallCategoryBinding>inflateInternal(inflater,
                                                                                    R.layout.fragment_search_filtering_mall_category,
                                                                                    root,
                                                                                    attach,
                                                                                    component);
    }

    public abstract void setViewModel(CategoryFilterListViewModel mallCategory);

    public CategoryFilterListViewModel getViewModel() {
        return mallCategory;
    }
}
