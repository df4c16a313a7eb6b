/*
 * Data binding for the favorite-folder-select dialog layout. inflate builds the view tree from
 * that layout, and the constructor keeps references to its empty view, close button, recycler and
 * title text. A PagedFavoriteViewModel is held as the binding variable. setViewModel is abstract,
 * so storing the value is up to the subclass, while getViewModel only reads the protected field.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import app.favorite.PagedFavoriteViewModel;

public abstract class FavoriteFolderSelectBinding extends ViewDataBinding {
    protected FavoriteFolderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyView, ImageButton closeButton,
            RecyclerView recycler, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.closeButton = closeButton;
        this.recycler = recycler;
        this.titleText = titleText;
    }

    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView titleText;
    protected PagedFavoriteViewModel favoriteViewModel;

    @NonNull
    public static FavoriteFolderSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the process-wide default binding component, so callers need only an inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FavoriteFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root in a window or container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_favorite_folder_select, null, false, bindingComponent);
    }

    public abstract void setViewModel(@Nullable PagedFavoriteViewModel favoriteViewModel);

    public PagedFavoriteViewModel getViewModel() {
        return favoriteViewModel;
    }
}
