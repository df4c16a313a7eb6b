/*
 * Builds and keeps the rows of a shop's items tab. The setters and appendItems only store what
 * they are given, and nothing reaches the screen until notifyItemsChanged rebuilds the adapter's
 * row list from that stored state; showSimilarShopsSection also triggers that rebuild. The update
 * methods patch favourite marks on item rows and follow states on similar-shop cards already in
 * the list, without a rebuild. Card selections arrive through onItemSelected and are passed on to
 * onItemClick.
 */
package shop3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import in.thebase.base.R;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.SimilarShop;
import in.thebase.base.models.shop.BlogArticle;
import in.thebase.base.models.shop.ShopCategory;
import in.thebase.base.models.shop.ShopCategoryDetail;
import in.thebase.base.view.widget.ItemCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.api.TorsaLorRepository;
import app.core.FragmentContext;
import app.couponlist.ShopImagesViewModel;
import app.decoration.BaseDataItem;
import app.decoration.GridSpacingDecoration;
import app.decoration.ItemListeners;
import app.decoration.ListController;
import app.navigation.AppNavigator;
import app.shop.items.GridItemRow;
import app.shop.items.PinnedBlogItem;
import app.shop.items.ShopCategoryPaneItem;
import app.shop.items.ShopItem;
import app.shop.items.SubjectItem;
import app.shop.items.UnableToBusinessItem;
import app.tabs.Tab;
import favorite.FavoriteItemsAllRepository;

import ui.ShopItemsBinding;

/**
 * The shop screen's items tab: the pinned blog article, the shop's categories, its items in a
 * grid paged in as the list is scrolled, and, once the items are all in, similar shops. A shop
 * that can't do business shows only its notice. A tap on an item's favourite mark reaches
 * onItemClick.
 */
public class PaySessionIdHelper implements Tab, ItemCardView.ItemSelectListener {

    private final FragmentContext context;
    private final AppNavigator navigator;
    private final app.navigation3.AppNavigator shopActions;
    private final FavoriteItemsAllRepository favorites;
    private final ShopItemsBinding binding;
    private final ListController listController;
    private final ShopItemsAdapter adapter;
    /**
     * Grid span count read from R.integer.shop_items_grid_num. Full-width rows get it through
     * withColumns, and it is also passed to setupLoadMore.
     */
    private final int columns;

    private Shop shop;
    private BlogArticle pinnedArticle;
    private ShopCategoryDetail categoryDetail;
    /**
     * Holds every item appended so far, across all pages. Nothing here clears it, so each rebuild
     * lays out every page again.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Never null, because setSimilarShops turns null into an empty list.
     */
    private List<SimilarShop> similarShops = Collections.emptyList();
    /**
     * Stays false until showSimilarShopsSection is called. Until then the similar shops are held
     * but not listed.
     */
    private boolean similarShopsShown = false;
    /**
     * Asked for each similar shop's follow state when its card is built during a rebuild.
     */
    private final TorsaLorRepository follows;

    public PaySessionIdHelper(@NonNull FragmentContext context, @NonNull AppNavigator navigator,
                              @NonNull app.navigation3.AppNavigator shopActions,
                              @NonNull FavoriteItemsAllRepository favorites,
                              @NonNull TorsaLorRepository follows) {
        this.context = context;
        this.navigator = navigator;
        this.shopActions = shopActions;
        this.favorites = favorites;
        this.follows = follows;
        // Inflated without a parent; getRoot hands this root to whatever hosts the tab.
        binding = ShopItemsBinding.inflate(LayoutInflater.from(context.getContext()), null, false);
        columns = context.getContext().getResources().getInteger(R.integer.shop_items_grid_num);
        GridSpacingDecoration.create(binding.itemList, R.dimen.card_grid_margin);
        listController = new ListController(context, binding.itemList, new GridLayoutManager(context.getContext(), columns));
        // The adapter is given this tab, which implements ItemCardView.ItemSelectListener.
        adapter = new ShopItemsAdapter(context, this, shopActions);
        listController.setAdapter(adapter);
    }

    /**
     * Called for the item whose favourite mark was tapped.
     */
    public void onItemClick(@NonNull String itemId, @NonNull String itemName, String imageUrl) {
    }

    @Override
    public void onItemSelected(@NonNull String itemId, @NonNull String name, String imgUrl) {
        // Forwards the card's selection unchanged to onItemClick.
        onItemClick(itemId, name, imgUrl);
    }

    /**
     * Like the other setters below, this only stores the value; notifyItemsChanged must run before
     * the change shows.
     */
    public void setShop(@NonNull Shop shop) {
        this.shop = shop;
    }

    public void setPinnedArticle(@NonNull BlogArticle article) {
        pinnedArticle = article;
    }

    public void setCategoryDetail(@NonNull ShopCategoryDetail categoryDetail) {
        this.categoryDetail = categoryDetail;
    }

    /**
     * A null page is ignored. Pages are appended in arrival order, so an item sent in two pages is
     * listed twice.
     */
    public void appendItems(List<Item> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void setSimilarShops(List<SimilarShop> shops) {
        similarShops = shops == null ? Collections.<SimilarShop>emptyList() : shops;
    }

    public void showSimilarShopsSection() {
        similarShopsShown = true;
        notifyItemsChanged();
    }

    public void setLoadMoreListener(@NonNull ItemListeners.OnLoadMoreListener listener) {
        // Passes 0 and the grid's column count through to ListController, so paging follows the
        // grid width.
        listController.setupLoadMore(0, columns, listener);
    }

    /**
     * Rebuilds the list from what the tab holds now.
     */
    public void notifyItemsChanged() {
        // Reuses the adapter's own row list and clears it in place, so the rows built below
        // replace everything shown.
        List<BaseDataItem> rows = adapter.getItems();
        rows.clear();
        // A shop that can't do business gets one full-width notice row and nothing else, even if
        // items or similar shops are held. While no shop is set, this check is skipped.
        if (shop != null && !shop.isAbleToBusiness()) {
            rows.add(withColumns(new UnableToBusinessItem(shop.getName())));
            adapter.notifyItemsChanged();
            return;
        }
        if (pinnedArticle != null) {
            rows.add(withColumns(new PinnedBlogItem(pinnedArticle)));
        }
        // The category pane needs both a shop and a non-null, non-empty child list; otherwise no
        // pane row is added.
        if (shop != null && categoryDetail != null && categoryDetail.getChildren() != null
                && !categoryDetail.getChildren().isEmpty()) {
            List<ShopCategory> children = categoryDetail.getChildren();
            rows.add(withColumns(ShopCategoryPaneItem.create(shop, children)));
        }
        // Item rows don't go through withColumns, unlike the other rows. Each item's favourite
        // mark is reread from the repository on every rebuild.
        for (GridItemRow row : GridItemRow.toRows(items)) {
            row.getItem().setIsFavorite(favorites.isFavorite(row.getItemId()));
            rows.add(row);
        }
        // The heading and cards appear only after showSimilarShopsSection, and only when at least
        // one similar shop is held.
        if (similarShopsShown && !similarShops.isEmpty()) {
            rows.add(withColumns(new SubjectItem(context.getContext().getString(R.string.shop_similar_shops_title))));
            for (SimilarShop similar : similarShops) {
                // Entries without a shop are skipped after the heading is already added. A list
                // made only of such entries therefore leaves a heading with no cards.
                if (similar.getShop() == null) {
                    continue;
                }
                ShopImagesViewModel card = new ShopImagesViewModel(context, navigator, shopActions,
                        similar.getShop(), similar.getItems());
                // The card's follow button is enabled once it has a follow state.
                card.setFetchResult(follows.isFollowing(card.getShopId()));
                // Each card sits in its own full-width ShopItem row, which similarShopCards finds
                // again later.
                rows.add(withColumns(new ShopItem(card)));
            }
        }
        adapter.notifyItemsChanged();
    }

    /**
     * Patches only item rows whose ids are keys in the map; a null value counts as not favourite.
     * Ids missing from the map keep their mark. The existing row objects are changed, then the
     * adapter refreshes.
     */
    public void updateFavorites(@NonNull Map<String, Boolean> favoriteMap) {
        for (BaseDataItem row : adapter.getItems()) {
            if (row instanceof GridItemRow && favoriteMap.containsKey(((GridItemRow) row).getItemId())) {
                Boolean favorite = favoriteMap.get(((GridItemRow) row).getItemId());
                ((GridItemRow) row).getItem().setIsFavorite(favorite != null && favorite);
            }
        }
        adapter.notifyItemsChanged();
    }

    /**
     * Unlike updateFavorites, this treats the set as complete: any item row whose id is not in it
     * is unmarked.
     */
    public void updateSelection(@NonNull Set<String> favoriteIds) {
        for (BaseDataItem row : adapter.getItems()) {
            if (row instanceof GridItemRow) {
                ((GridItemRow) row).getItem().setIsFavorite(favoriteIds.contains(((GridItemRow) row).getItemId()));
            }
        }
        adapter.notifyItemsChanged();
    }

    /**
     * The similar shops' cards take the follow changes of their shops.
     */
    public void updateFollows(@NonNull Map<String, Boolean> follows) {
        // Only cards whose shop id is a key are changed, and a null or false value sets them to
        // not following.
        for (ShopImagesViewModel card : similarShopCards()) {
            if (follows.containsKey(card.getShopId())) {
                card.setFetchResult(Boolean.TRUE.equals(follows.get(card.getShopId())));
            }
        }
        adapter.notifyItemsChanged();
    }

    /**
     * Treats the set as complete: every listed card not in it becomes not following.
     */
    public void updateSelectionIds(@NonNull Set<String> followedShopIds) {
        for (ShopImagesViewModel card : similarShopCards()) {
            card.setFetchResult(followedShopIds.contains(card.getShopId()));
        }
        adapter.notifyItemsChanged();
    }

    /**
     * Collects the cards from the ShopItem rows now in the adapter. Before the similar shops are
     * shown this list is empty, so the follow updates change nothing but still refresh the
     * adapter.
     */
    private List<ShopImagesViewModel> similarShopCards() {
        List<ShopImagesViewModel> cards = new ArrayList<>();
        for (BaseDataItem row : adapter.getItems()) {
            if (row instanceof ShopItem) {
                cards.add(((ShopItem) row).getItem());
            }
        }
        return cards;
    }

    /**
     * Sets the row's column count to the grid's span and returns the same row, so it can wrap a
     * constructor call inline.
     */
    private BaseDataItem withColumns(BaseDataItem item) {
        item.setColumns(columns);
        return item;
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    @NonNull
    @Override
    public String getTitle() {
        return context.getContext().getString(R.string.shop_tab_title_items);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void release() {
        // Clears only the shop. A later rebuild would then skip both the business check and the
        // category pane, since both need a shop.
        shop = null;
    }
}
