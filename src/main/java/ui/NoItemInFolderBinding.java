package ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.favorite.FavoriteFolderItemsViewModel;

/**
 * Binding for fragment_favorite_no_item_in_folder, shown while a favorite folder is empty. It
 * exposes no views; a subclass binds the FavoriteFolderItemsViewModel.
 */
public abstract class NoItemInFolderBinding extends ViewDataBinding {

  @Nullable
  protected FavoriteFolderItemsViewModel item;

  protected NoItemInFolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FavoriteFolderItemsViewModel item);

  @Nullable
  public FavoriteFolderItemsViewModel getItem() {
    return item;
  }
}
