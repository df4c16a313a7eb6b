/*
 * Binds the favorite state of an ItemInfoTopViewModel's favorite view model to a footer. The
 * footer has an on/off icon and a content-layout click that unfavorites when the item is favorited
 * and favorites it otherwise. Change callbacks set bits in mDirtyFlags. executeBindings takes and
 * clears them and, when any bit in 0x1e is set, re-reads the favorite model and resets the icon
 * and click together. Two cached listeners are re-pointed at the current favorite model on each
 * pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.couponlist.FavoriteViewModel2;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.item.ItemInfoTopViewModel;

public class ViewItemInfoItemTopBeforeSaleTypeFooterBindingImpl extends LinearLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout root;
  @NonNull
  private final ImageView favoriteIcon;

  private final IncludeBinding includedBinding;

  private FavoriteOnClickListener favOnListener;
  private FavoriteOffClickListener favOffListener;

  // bit set of pending changes
  private long mDirtyFlags = -1;
  
  public ViewItemInfoItemTopBeforeSaleTypeFooterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped: 0 is the root, 1 is the content layout handed to the base class, 2 is
    // the icon, and 3 is an included layout; no id map is used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemInfoItemTopBeforeSaleTypeFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observable local fields, matching ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[1]
        );
    Object includedView = bindings[3];
    // The included layout is wrapped only when its view was found; otherwise the field stays null.
    this.includedBinding = includedView != null ? IncludeBinding.bind((View) includedView) : null;
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.favoriteIcon = (ImageView) bindings[2];
    this.favoriteIcon.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies within the 0x1e mask, so it alone triggers a full pass.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((FavoriteViewModel2) object, fieldId);
      case 1 :
        return onChangeFavorite((FavoriteViewModel2) object, fieldId);
      case 2 :
        return onChangeItemModel((ItemInfoTopViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(FavoriteViewModel2 Item, int fieldId) {
    // Sets 0x1, which lies outside 0x1e, so this bit alone updates no view.
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemModel(ItemInfoTopViewModel ItemModel, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == app.BR.favButtonViewModel) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFavorite(FavoriteViewModel2 Favorite, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == app.BR.favorited) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot and clear happen under the lock, so changes made during the pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FavoriteViewModel2 itemModel = null;
    boolean favoriteIsFavorited = false;
    ItemInfoTopViewModel viewModel = this.viewModel;
    Drawable androidDrawableDrawableItemIcViewFavoriteFavorite = null;
    android.view.View.OnClickListener itemModelOnClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener itemModelOnUnfavoriteClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x1eL) != 0) {

            if (viewModel != null) {
                // read viewModel.favButtonViewModel
                itemModel = viewModel.getFavButtonViewModel();
            }
            // Re-registers local field 1 on every pass to the favorite model the view model now
            // returns, so its favorited changes reach onChangeFavorite; a null model reads as not
            // favorited.
            updateRegistration(1, itemModel);
            if (itemModel != null) {
                // read itemModel.isFavorited()
                favoriteIsFavorited = itemModel.getFavorited();
            }
        if((dirtyFlags & 0x1eL) != 0) {
            // Favorited adds 0x100 and 0x40, otherwise 0x80 and 0x20; 0x100 builds the unfavorite
            // listener and 0x80 the favorite one, so only the listener matching the state exists
            // in this pass.
            if(favoriteIsFavorited) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
            }
        }


            // read favoriteIsFavorited ? @drawable/ic_item_fav_on : @drawable/ic_item_fav_off
            androidDrawableDrawableItemIcViewFavoriteFavorite = AppCompatResources.getDrawable(favoriteIcon.getContext(), favoriteIsFavorited ? R.drawable.ic_item_fav_on : R.drawable.ic_item_fav_off);
        if ((dirtyFlags & 0x100L) != 0) {

                if (itemModel != null) {
                    // read (itemModel::onUnfavoriteClick)
                    itemModelOnUnfavoriteClickAndroidViewViewOnClickListener = (((favOnListener == null) ? (favOnListener = new FavoriteOnClickListener()) : favOnListener).setItem(itemModel));
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (itemModel != null) {
                    // read (itemModel::onFavoriteClick)
                    itemModelOnClickAndroidViewViewOnClickListener = (((favOffListener == null) ? (favOffListener = new FavoriteOffClickListener()) : favOffListener).setItem(itemModel));
                }
        }
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, androidDrawableDrawableItemIcViewFavoriteFavorite);
        // Example: favorited true sets 0x100, the unfavorite listener is built, and the ternary
        // picks it. With a null favorite model both listeners stay null and the click is cleared.
        this.contentLayout.setOnClickListener((favoriteIsFavorited ? (itemModelOnUnfavoriteClickAndroidViewViewOnClickListener) : (itemModelOnClickAndroidViewViewOnClickListener)));
    }
  }
  public static class FavoriteOnClickListener implements View.OnClickListener{
    private FavoriteViewModel2 item;

    @Override
    public void onClick(View arg0) {
      this.item.onUnfavoriteClick(arg0);
    }
    /**
     * Returns null for a null item so the caller's setOnClickListener clears the click instead of
     * attaching a listener with no model.
     */
    public FavoriteOnClickListener setItem(FavoriteViewModel2 item) {
      this.item = item;
      return item == null ? null : this;
    }
}
  public static class FavoriteOffClickListener implements View.OnClickListener{
    private FavoriteViewModel2 item;

    @Override
    public void onClick(View arg0) {
      this.item.onFavoriteClick(arg0);
    }
    public FavoriteOffClickListener setItem(FavoriteViewModel2 item) {
      this.item = item;
      return item == null ? null : this;
    }
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so this method sets no variable.
        return false;
    }
}
