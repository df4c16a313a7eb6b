/*
 * Holds typed references to the views of the fragment_favorite_folder_list layout (a filter
 * header, a footer binding, a RecyclerView and a SwipeRefreshLayout) and carries a
 * FavoriteViewModel. Callers get an instance from inflate, then hand it a model through
 * setViewModel, which a subclass implements.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.favorite.FavoriteViewModel;
import in.thebase.base.R;

public abstract class FavoriteFolderListBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns this field, so getViewModel returns null until a subclass's
     * setViewModel stores a model.
     */
    protected FavoriteViewModel mViewModel;
    @NonNull
    public final FilterBinding InculdeHeader;
    @NonNull
    public final ImageTextRecyclerBinding includedFooterBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The four view references are final, so they are fixed here and cannot be swapped after
     * construction.
     */
    protected FavoriteFolderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FilterBinding InculdeHeader, ImageTextRecyclerBinding includedFooterBinding, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.InculdeHeader = InculdeHeader;
        this.includedFooterBinding = includedFooterBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Abstract, so how the model is stored and pushed into the views depends entirely on the
     * subclass.
     */
    public abstract void setViewModel(FavoriteViewModel viewModel);
    public FavoriteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FavoriteFolderListBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers of this overload need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FavoriteFolderListBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the layout resolves to a FavoriteFolderListBinding;
        // attachToRoot true adds the inflated tree to root.
        return (FavoriteFolderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_folder_list, root, attachToRoot, bindingComponent);
    }
}
