/*
 * RecyclerView adapter for the shop item list. It maps six row view types to their holders and
 * binds each row; any other type falls back to BaseItemAdapter. createItemViewHolder and
 * onBindViewHolder test the same VIEW_TYPE constants in two parallel if-chains. Holders that open
 * other screens receive the app.navigation3 AppNavigator, and grid item rows also get the card
 * listener.
 */
package shop3;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.navigation3.AppNavigator;
import app.belrenix.BlogTitleHolder;
import app.belrenix.CommonTextHolder;
import app.belrenix.GridCardHolder;
import app.belrenix.ItemCardHolder;
import app.belrenix.ShopCategoryPaneHolder;
import app.belrenix.UnableToBusinessHolder;
import app.shop.items.GridItemRow;
import app.shop.items.PinnedBlogItem;
import app.shop.items.ShopCategoryPaneItem;
import app.shop.items.ShopItem;
import app.shop.items.SubjectItem;
import app.shop.items.UnableToBusinessItem;

import in.thebase.base.view.widget.ItemCardView;

public class ShopItemsAdapter extends BaseItemAdapter {

    /**
     * Passed to each ItemCardHolder on every bind, so reused holders always carry the current
     * listener.
     */
    ItemCardView.ItemSelectListener cardListener;
    private AppNavigator itemEventHandler;

    /**
     * The FragmentContext goes to the base class and comes back as fragmentContext, which every
     * holder factory below receives.
     */
    public ShopItemsAdapter(@NonNull FragmentContext logger, @NonNull ItemCardView.ItemSelectListener listener, @NonNull AppNavigator itemEventHandler) {
        super(logger);
        cardListener = listener;
        this.itemEventHandler = itemEventHandler;
    }

    /**
     * Delegates to createItemViewHolder, so the type-to-holder mapping lives in one place.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The casts below depend on createItemViewHolder having made the matching holder for this view
        // type. Both chains must list the same types with the same holders.
        int viewType = getItemViewType(position);
        if (viewType == PinnedBlogItem.VIEW_TYPE) {
            ((BlogTitleHolder)holder).bind((PinnedBlogItem)getItem(position));
        } else if (viewType == ShopCategoryPaneItem.VIEW_TYPE) {
            ((ShopCategoryPaneHolder)holder).bind((ShopCategoryPaneItem)getItem(position));
        } else if (viewType == GridItemRow.VIEW_TYPE) {
            ItemCardHolder itemCardHolder = (ItemCardHolder)holder;
            itemCardHolder.bind((GridItemRow)getItem(position));
            // Set at every bind, not at creation, because createItemViewHolder has no access to
            // the listener for ItemCardHolder.
            itemCardHolder.setFavListener(cardListener);
        } else if (viewType == SubjectItem.VIEW_TYPE) {
            ((CommonTextHolder)holder).bind((SubjectItem)getItem(position));
        } else if (viewType == ShopItem.VIEW_TYPE) {
            ((GridCardHolder)holder).bind((ShopItem)getItem(position));
        } else if (viewType == UnableToBusinessItem.VIEW_TYPE) {
            ((UnableToBusinessHolder)holder).bind((UnableToBusinessItem)getItem(position));
        } else {
            // Unknown types go to the base class, matching the super.createItemViewHolder fallback
            // below.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the blog title, category pane and item card holders receive itemEventHandler.
        if (viewType == PinnedBlogItem.VIEW_TYPE) {
            return BlogTitleHolder.create(fragmentContext, parent, itemEventHandler);
        }
        if (viewType == ShopCategoryPaneItem.VIEW_TYPE) {
            return ShopCategoryPaneHolder.create(fragmentContext, parent, itemEventHandler);
        }
        else if (viewType == GridItemRow.VIEW_TYPE) {
            // Unlike the other factories, ItemCardHolder.create is not given the parent ViewGroup.
            return ItemCardHolder.create(fragmentContext, itemEventHandler);
        }
        else if (viewType == SubjectItem.VIEW_TYPE) {
            return CommonTextHolder.create(fragmentContext, parent);
        }
        else if (viewType == ShopItem.VIEW_TYPE) {
            return GridCardHolder.create(fragmentContext, parent);
        }
        else if (viewType == UnableToBusinessItem.VIEW_TYPE) {
            return UnableToBusinessHolder.create(fragmentContext, parent);
        }
        return super.createItemViewHolder(parent, viewType);
    }
}
