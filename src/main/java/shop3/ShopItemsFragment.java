/*
 * Shows one category's items of a shop in a grid and pages them through ShopDataLoader.
 * newInstance stores the shop, category id and name as arguments. onCreate injects dependencies
 * and builds the loader, and onCreateView inflates the layout and, through observeEvents, sets up
 * the grid, adapter and load-more hook. Load-more requests pass their offset to loadItemsPage with
 * this fragment's category id. Of the loader callbacks, only items, category detail and completion
 * are acted on. Favorite events from AppEventBus update the favorite flag of matching grid rows.
 * View objects are dropped in onDestroyView and the loader is released in onDestroy.
 */
package shop3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import in.thebase.base.R;
import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopReview;
import in.thebase.base.models.SimilarShop;
import in.thebase.base.models.StartRate;
import in.thebase.base.models.shop.BlogArticle;
import in.thebase.base.models.shop.ShopCategory;
import in.thebase.base.models.shop.ShopCategoryDetail;
import in.thebase.base.view.fragment.BaseFragment;
import in.thebase.base.view.widget.ItemCardView;

import java.util.List;
import java.util.Map;
import java.util.Set;

import itemdetail.ItemDetailNavigator;

import app.core.FragmentContext;
import app.decoration.BaseDataItem;
import app.decoration.GridSpacingDecoration;
import app.decoration.ItemListeners;
import app.decoration.ListController;
import app.decoration.BaseItemAdapter;
import app.decoration.SpacerItem;
import app.deeplink.AppEventBus;
import app.deeplink.AppLog;
import app.deeplink.EmptyUtils;
import app.deeplink.Event;
import app.deeplink.FavoriteState;
import app.deeplink.SelectionState;
import app.navigation3.AppNavigator;
import app.shop.items.GridItemRow;
import app.shop.items.ShopCategoryPaneItem;

import ui.CategoryBinding;

/**
 * shop3のアイテムリストのフラグメント
 */

public class ShopItemsFragment extends BaseFragment implements ShopDataLoader.ShopViewCallback, ItemListeners.OnLoadMoreListener, ItemCardView.ItemSelectListener {

    protected BaseClient client;
    private ListController listController;
    private CategoryBinding binding;
    private GridSpacingDecoration gridDecoration;
    /**
     * Cleared rather than disposed in both onDestroyView and onDestroy, so it can take a new
     * subscription when the view is created again.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private Shop shop;
    private ShopDataLoader shopDataLoader;
    private String categoryId;
    private String categoryName;
    protected AppNavigator itemEventHandler;
    protected ApiErrorHandler errorHandler;
    /**
     * Stays 0 until setupGrid reads it from resources; it is also used as the span for the spacer
     * and category pane.
     */
    private int gridColumns = 0;

    @NonNull
    public static ShopItemsFragment newInstance(@NonNull Shop shop, @NonNull String categoryId, @NonNull String categoryName) {
        // Values travel in the arguments Bundle so they survive recreation; onCreate reads them
        // back under the same keys.
        Bundle args = new Bundle();
        args.putParcelable("key_shop", shop);
        args.putString("key_category_id", categoryId);
        args.putString("key_category_name", categoryName);
        final ShopItemsFragment fragment = new ShopItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the loader is built, so the client and errorHandler handed to it
        // are already set.
        getComponent().injectShopCategoryFragment(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shop = bundle.getParcelable("key_shop");
            categoryId = bundle.getString("key_category_id");
            categoryName = bundle.getString("key_category_name");
        }
        logger = new FragmentContext((AppCompatActivity)getActivity(), ShopItemsFragment.class);
        // Without a shop there is no loader, and loadItems then does nothing.
        if (shop != null) {
            shopDataLoader = new ShopDataLoader(getActivity(), shop.getShopId(), this, client, errorHandler);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoryBinding.inflate(inflater, container, false);
        // observeEvents calls setupGrid, which needs binding, so inflation must come first.
        observeEvents();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        shop = null;
        logger = null;
        if (shopDataLoader != null) {
            // Releasing the loader clears its callback, so responses still in flight do not call
            // back into this fragment.
            shopDataLoader.release();
            shopDataLoader = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        // With listController null, loader callbacks that arrive after the view is gone return
        // early.
        listController = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onItemsLoaded(List<Item> items) {
        if (listController == null) {
            return;
        }
        final BaseItemAdapter adapter = listController.getAdapter();
        adapter.removeLoading();
        // The gutter decoration is added when the first rows land in an empty adapter.
        if (adapter.getCount() == 0) {
            listController.addDecoration(gridDecoration.createGutter());
        }
        adapter.getItems().addAll(GridItemRow.toRows(items));
        adapter.notifyItemsChanged();
    }

    @Override
    public void onItemsLoadComplete() {
        if (listController == null) {
            return;
        }
        listController.finishLoading();
        // An empty list shows binding.textView instead of the grid.
        if (EmptyUtils.isEmptyList(listController.getItems())) {
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            listController.addDecoration(gridDecoration.createGutter());
        }
    }

    /**
     * This fragment never calls refresh, loadMoreBlogArticles or loadSimilarShopsPublic. These
     * callbacks, along with onShopError, onShopLoaded and onSimilarShopsLoaded, are triggered only
     * by those calls.
     */
    @Override
    public void onBlogArticlesLoaded(List<BlogArticle> blogArticles) {

    }

    @Override
    public void onBlogArticlesFinished() {

    }

    @Override
    public void onShopError(String message) {

    }

    @Override
    public void onShopLoaded(@NonNull Shop shop, @NonNull List<Item> items, ShopCategoryDetail categoryDetail, List<BlogArticle> blogArticles, @NonNull List<ShopReview> shopReviews, StartRate startRate) {

    }

    @Override
    public void onSimilarShopsLoaded(List<SimilarShop> similarShops) {

    }

    @Override
    public void onCategoryDetailLoaded(ShopCategoryDetail categoryDetail) {
        if (listController == null) {
            return;
        }
        final BaseItemAdapter adapter = listController.getAdapter();
        List<ShopCategory> children = categoryDetail.getChildren();
        // Nothing is added when the category has no children.
        if (EmptyUtils.isEmptyList(children)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.removeLoading();
        // Because the loader delivers category detail before each page's items, this passes only
        // on the first page. Later pages leave the pane alone.
        if (adapter.getItems().size() > 0) {
            return;
        }
        int width = logger.getContext().getResources().getDimensionPixelSize(R.dimen.shop_items_top_margin);
        // For example, an empty adapter ends up as a SpacerItem followed by the category pane,
        // both spanning gridColumns. The spacer size comes from the shop_items_top_margin
        // dimension.
        adapter.getItems().add(0, new SpacerItem(width, gridColumns));
        BaseDataItem item = ShopCategoryPaneItem.create(shop, children);
        item.setColumns(gridColumns);
        adapter.getItems().add(item);
        adapter.notifyItemsChanged();
    }

    private void loadItems(int offset) {
        if (shopDataLoader == null) {
            return;
        }
        // The returned boolean is ignored, and calls after paging is exhausted have no effect.
        shopDataLoader.loadItemsPage(offset, categoryId);
    }

    private void observeEvents() {
        setupGrid();
        // Events are observed on the main thread because the handlers change list rows and notify
        // the adapter.
        disposables.add(AppEventBus.observeEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleEvent,
                        AppLog::logFatal));
    }

    private void handleEvent(Event event) {
        if (event instanceof FavoriteState) {
            applyFavoriteStates(((FavoriteState)event).getMap());
        } else if (event instanceof SelectionState) {
            applyFavorites(((SelectionState)event).getSet());
        }
    }

    @Override
    public void onLoadMore(int offset) {
        loadItems(offset);
    }

    private void setupGrid() {
        // getActivity() must be non-null here, which holds during onCreateView.
        gridColumns = getActivity().getResources().getInteger(R.integer.shop_items_grid_num);
        GridLayoutManager layoutManager = new GridLayoutManager(logger.getContext(), gridColumns);
        gridDecoration = GridSpacingDecoration.create(binding.recyclerView, R.dimen.card_grid_margin, R.dimen.card_margin);
        listController = new ListController(logger, binding.recyclerView, layoutManager);
        ShopItemsAdapter adapter = new ShopItemsAdapter(logger, this, itemEventHandler);
        listController.setAdapter(adapter);
        // Load-more requests come back through onLoadMore, which forwards the offset to loadItems.
        listController.setupLoadMore(0, gridColumns, this);
        listController.load();
    }

    @Override
    public void onItemSelected(@NonNull String itemId, @NonNull String itemName, String thumbUrl) {
        // binding is null after onDestroyView, so a late selection is ignored.
        if (binding == null) {
            return;
        }
        new ItemDetailNavigator(getContext()).open(binding.getRoot(), itemId, itemName, thumbUrl, null);
    }

    /**
     * Only ids present in the map change. For example, a map of a to true marks row a favorite and
     * leaves every other row as it was.
     */
    private void applyFavoriteStates(final Map<String, Boolean> ids) {
        if (isFragmentUnavailable()) {
            return;
        }
        if (EmptyUtils.isEmptyList(listController.getItems())) {
            return;
        }
        // Process favorite status
        com.annimon.stream.Stream<BaseDataItem> stream = com.annimon.stream.Stream.of(listController.getItems());
        stream
                .filter(r -> r.getViewType() == GridItemRow.VIEW_TYPE)
                .map(r -> (GridItemRow)r)
                .filter(r -> ids.containsKey(r.getItemId()))
                .forEach(r -> r.getItem().setIsFavorite(ids.get(r.getItemId())));
        listController.getAdapter().notifyItemsChanged();
    }

    /**
     * Every grid row is reset. For example, a set containing only a marks row a favorite and every
     * other row not favorite.
     */
    private void applyFavorites(final Set<String> selectedItemIds) {
        if (isFragmentUnavailable()) {
            return;
        }
        if (EmptyUtils.isEmptyList(listController.getItems())) {
            return;
        }
        com.annimon.stream.Stream<BaseDataItem> stream = com.annimon.stream.Stream.of(listController.getItems());
        stream
                .filter(r -> r.getViewType() == GridItemRow.VIEW_TYPE)
                .map(r -> (GridItemRow)r)
                .forEach(r -> r.getItem().setIsFavorite(selectedItemIds.contains(r.getItemId())));
        listController.getAdapter().notifyItemsChanged();
    }
}
