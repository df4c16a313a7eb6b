/*
 * Abstract data-binding class for the fragment_favorite_folder_item layout. It holds a button, a
 * nested NoItemInFolderBinding, a RecyclerView and a SwipeRefreshLayout, plus a
 * FavoriteFolderItemsViewModel variable. A caller gets an instance from inflate, which inflates
 * that layout and casts the result. It then passes the view model to setItem, whose body a
 * concrete subclass supplies, and getItem reads back the protected item field.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.favorite.FavoriteFolderItemsViewModel;
import in.thebase.base.R;

public abstract class FavoriteFolderBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    /**
     * Typed as the nested NoItemInFolderBinding rather than as a plain View.
     */
    @NonNull
    public final NoItemInFolderBinding includedToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    // variables
    protected FavoriteFolderItemsViewModel item;

    protected FavoriteFolderBinding(Object bindingComponent, View root, int superLocalBindingIndex
        , androidx.appcompat.widget.AppCompatButton button, NoItemInFolderBinding includedToolbar
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, superLocalBindingIndex);
        this.button = button;
        this.includedToolbar = includedToolbar;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Abstract, so concrete subclasses decide how the view model is stored and applied to the
     * views.
     */
    public abstract void setItem(FavoriteFolderItemsViewModel item);

    /**
     * Returns the protected item field, which is null until a subclass assigns it.
     */
    public FavoriteFolderItemsViewModel getItem() {
        return item;
    }

    @NonNull
    public static FavoriteFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // Casts the ViewDataBinding that inflateInternal builds from
        // fragment_favorite_folder_item. If that layout is bound to another class, the cast throws
        // ClassCastException.
        return (FavoriteFolderBinding)inflateInternal(inflater, R.layout.fragment_favorite_folder_item, root, attachToRoot, bindingComponent);
    }

}
