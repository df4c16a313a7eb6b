/*
 * Binds a ShopItemModel to an item card: setItem, or a change reported by the observed item, sets
 * bits in mDirtyFlags, and executeBindings later takes and clears them to update the favorite
 * icon, two status texts, the price and an included sold-out layout. The included layout has its
 * own binding, which this one invalidates, checks for pending work and executes after itself. Bit
 * 0x1 means a new item, 0x2 only a fav change, 0x4 a full invalidate.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import adapters.ImageBinder;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import in.thebase.base.R;

import androidx.appcompat.content.res.AppCompatResources;

import ui.ViewBaseBinding;

public class SimpleItemCardBindingImpl extends SimpleItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the sold-out layout is included inside the view at slot 1, and its
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"view_sold_out"}
            , new int[] {6}
            , new int[] {R.layout.view_sold_out});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 and 8; slots 0 to 5 are the card root, the container, the
        // two status texts, the price text and the favorite icon.
        sViewsWithIds.put(R.id.item_image, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final ViewBaseBinding soldOutView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;

    public SimpleItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SimpleItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, which setItem uses to observe the item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (in.thebase.base.view.widget.SquareImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.favoriteIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.soldOutView = (ViewBaseBinding) bindings[6];
        setContainedBinding(soldOutView);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because it is executed as part of this
        // binding.
        if (soldOutView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x7 and 0x5 masks in executeBindings, so every view
                // is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        soldOutView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.follow.shops.ShopItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.follow.shops.ShopItemModel Item, int fieldId) {
        // A change to all properties is treated like a new item (0x1), and a fav change sets only
        // 0x2; any other property returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fav) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(app.follow.shops.ShopItemModel Item) {
        // Moves the slot-0 change listener from the old item to this one before storing it, so
        // later fav changes of the new item reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsFav = false;
        int itemPrice = 0;
        int titleTextVisibility = 0;
        int subtitleTextVisibility = 0;
        int soldOutViewVisibility = 0;
        Drawable favoriteIconDrawable = null;
        app.follow.shops.ShopItemModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 covers a new item or a full invalidate, while a fav-only change (0x2) skips this
            // block and leaves visibilities and price untouched. With a null item all three flags
            // stay false and the price stays 0, so both texts become INVISIBLE and the sold-out
            // view GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemIsShowComingSoon = false;
                boolean itemIsShowSaleFinish = false;
                boolean itemIsShowSoldOut = false;
                if (item != null) {
                    itemIsShowComingSoon = item.isShowComingSoon();
                    itemIsShowSaleFinish = item.isShowSaleFinish();
                    itemIsShowSoldOut = item.isShowSoldOut();
                    itemPrice = item.getPrice();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsShowComingSoon ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsShowSaleFinish ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsShowSoldOut ? 0x400L : 0x200L;
                }
                titleTextVisibility = itemIsShowComingSoon ? View.VISIBLE : View.INVISIBLE;
                subtitleTextVisibility = itemIsShowSaleFinish ? View.VISIBLE : View.INVISIBLE;
                // GONE removes the sold-out view from the layout, while the two texts use
                // INVISIBLE and keep their space.
                soldOutViewVisibility = itemIsShowSoldOut ? View.VISIBLE : View.GONE;
            }
            if (item != null) {
                itemIsFav = item.isFav();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= itemIsFav ? 0x40L : 0x20L;
            }
            // Any bit in 0x7 reaches here, so the icon is reloaded on every change; a null item
            // shows the outline drawable.
            favoriteIconDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(),
                    itemIsFav ? R.drawable.ic_icon_favorite_on : R.drawable.ic_icon_favorite_outline);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.soldOutView.getRoot().setVisibility(soldOutViewVisibility);
            this.titleText.setVisibility(titleTextVisibility);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            ImageBinder.setPriceText(this.itemTitle, itemPrice);
        }
        // Runs the included binding after this one on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(soldOutView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.fav
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException if the value is not a ShopItemModel.
            setItem((app.follow.shops.ShopItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
