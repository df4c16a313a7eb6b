/*
 * Fetches a shop's data through BaseClient, running each request on a new thread and delivering
 * results on the Android main thread to a ShopViewCallback. refresh() loads the whole shop in one
 * request; loadItemsPage and loadMoreBlogArticles then fetch later pages by offset. Two LoadState
 * objects, one for items and one for blog articles, gate those fetches. isLoading blocks a second
 * request of the same kind while one is pending. canLoadItems is cleared once a page shorter than
 * 50 arrives, or an items request fails, which stops paging until the next refresh. release()
 * nulls the callback and the cached data, so later responses reach no view.
 */
package shop3;

import android.content.Context;

import androidx.annotation.NonNull;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.api.ErrorResponse;
import in.thebase.base.api.ResponseError;
import in.thebase.base.api.ResponseErrorBase;
import in.thebase.base.api.responses.GetShopResponse;
import in.thebase.base.api.responses.ShopsGetBlogArticlesResponse;
import in.thebase.base.api.responses.ShopsGetItemsResponse;
import in.thebase.base.api.responses.ShopsGetSimilarShopsResponse;
import in.thebase.base.contents_external.retrofit.RetrofitException;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopReview;
import in.thebase.base.models.SimilarShop;
import in.thebase.base.models.StartRate;
import in.thebase.base.models.shop.BlogArticle;
import in.thebase.base.models.shop.ShopCategoryDetail;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.AppLog;
import app.deeplink.EmptyUtils;

/**
 * ショップのデータのローダー
 */

public class ShopDataLoader {

    /**
     * Every method is invoked from an observer that observes on the main thread, so
     * implementations may touch views directly. onItemsLoadComplete and onBlogArticlesFinished
     * fire when paging of that kind ends, including after a failed items request.
     */
    public static interface ShopViewCallback {
        void onShopLoaded(@NonNull Shop shop, @NonNull List<Item> items, ShopCategoryDetail categoryDetail, List<BlogArticle> blogArticles, @NonNull List<ShopReview> shopReviews, StartRate startRate);
        void onShopError(String message);
        void onItemsLoaded(List<Item> items);
        void onItemsLoadComplete();
        void onCategoryDetailLoaded(ShopCategoryDetail categoryDetail);
        void onSimilarShopsLoaded(List<SimilarShop> similarShops);
        void onBlogArticlesLoaded(List<BlogArticle> blogArticles);
        void onBlogArticlesFinished();
    }

    private Context context;
    /**
     * Cache of the last shop response. Item pages are appended to it; release() sets it to null,
     * which the observers check before storing anything.
     */
    private ShopData shopData = new ShopData();
    /**
     * If this is null, loadShop sends no request.
     */
    private String shopId;
    private ShopViewCallback callback;
    protected BaseClient client;
    protected ApiErrorHandler errorHandler;
    private LoadState itemsLoadState = new LoadState();
    private LoadState blogLoadState = new LoadState();

    /**
     * canLoadItems turns false once a short page or a failure arrives, and a refresh sets it
     * back. isLoading keeps fetches of the same kind from overlapping.
     */
    private class LoadState {
        boolean canLoadItems = true;
        boolean isLoading = false;
        void markLoading() {
            isLoading = true;
        }
        void markIdle() {
            isLoading = false;
        }
        void markExhausted() {
            canLoadItems = false;
        }
    }

    /**
     * Only item pages are appended here. Blog article pages are passed to the callback but not
     * stored, and similar shops replace their list.
     */
    private class ShopData {
        Shop shop;
        List<Item> items = new ArrayList<>();
        ShopCategoryDetail categoryDetail;
        List<BlogArticle> blogArticles = new ArrayList<>();
        List<SimilarShop> similarShops = new ArrayList<>();
        List<ShopReview> shopReviews = new ArrayList<>();
        StartRate startRate;
    }

    /**
     * The constructor starts no request. Nothing is fetched until refresh, a page call or
     * loadSimilarShopsPublic.
     */
    public ShopDataLoader(Context context, String shopId, ShopViewCallback callback, BaseClient client, ApiErrorHandler errorHandler) {
        this.context = context;
        this.shopId = shopId;
        this.callback = callback;
        this.client = client;
        this.errorHandler = errorHandler;
    }

    /**
     * The observers' disposables are never kept, so requests already in flight still complete.
     * Their results then meet a null callback, and for items, similar shops and shop data also a
     * null cache.
     */
    public void release() {
        this.context = null;
        this.callback = null;
        this.shopData = null;
    }

    /**
     * A null categoryId requests items without a category filter.
     */
    public boolean loadMoreItems(int offset) {
        return loadItemsPage(offset, null);
    }

    /**
     * Returns false only when item paging is exhausted. It still returns true when fetchItems
     * skips the request because another items request is pending.
     */
    public boolean loadItemsPage(int offset, String categoryId) {
        if (!itemsLoadState.canLoadItems) {
            return false;
        }
        fetchItems(offset, categoryId);
        return true;
    }

    /**
     * The exhausted flags are reset by a refresh.
     */
    public void refresh() {
        // Only the exhausted flags are touched here. loadShop then marks both kinds as loading.
        itemsLoadState.canLoadItems = true;
        blogLoadState.canLoadItems = true;
        loadShop();
    }

    public boolean loadMoreBlogArticles(int offset) {
        if (!blogLoadState.canLoadItems) {
            return false;
        }
        loadBlogArticles(offset);
        return true;
    }

    /**
     * Not gated by any LoadState, so every call sends a request and may deliver its own result.
     */
    public void loadSimilarShopsPublic() {
        loadSimilarShops();
    }

    // 50件未満のページは最後のページ
    private void onItemsPage(List<Item> pageItems) {
        // A null or empty page also ends paging, which is how failures stop it. For example, a
        // page of 50 keeps paging open and a page of 49 closes it. A final page of exactly 50
        // needs one more request that returns empty.
        if (EmptyUtils.isEmptyList(pageItems) || pageItems.size() < 50) {
            notifyItemsDone();
        }
    }

    private void onBlogArticlesPage(List<BlogArticle> pageItems) {
        // Same 50-item rule as items; a null list also ends blog paging.
        if (EmptyUtils.isEmptyList(pageItems) || pageItems.size() < 50) {
            notifyBlogsDone();
        }
    }

    /**
     * One shared observer serves every items page, so responses are told apart only by arrival
     * order. The isLoading guard keeps at most one pending.
     */
    private SingleObserver<ShopsGetItemsResponse> itemsCallback = new SingleObserver<ShopsGetItemsResponse>() {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {

        }

        @Override
        public void onSuccess(ShopsGetItemsResponse response) {
            // An unsuccessful response ends item paging the same way a network error does.
            if (!response.isSuccess()) {
                onItemsPage(null);
                itemsLoadState.markIdle();
                return;
            }
            // After release() this returns without touching either flag.
            if (shopData == null) {
                return;
            }
            List<Item> pageItems = response.getItems();
            if (!EmptyUtils.isEmptyList(pageItems)) {
                if (callback != null) {
                    // Category detail is delivered before the page's items. ShopItemsFragment adds
                    // its category pane only while its list is still empty.
                    if (response.getCategoryDetail() != null) {
                        callback.onCategoryDetailLoaded(response.getCategoryDetail());
                    }
                    callback.onItemsLoaded(pageItems);
                }
                shopData.items.addAll(pageItems);
            }
            // Runs even for an empty page, so an empty result still reaches notifyItemsDone.
            onItemsPage(pageItems);
            itemsLoadState.markIdle();
        }

        @Override
        public void onError(Throwable e) {
            onItemsPage(null);
            itemsLoadState.markIdle();
        }
    };

    private SingleObserver<ShopsGetSimilarShopsResponse> similarShopsCallback = new SingleObserver<ShopsGetSimilarShopsResponse>() {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {

        }

        @Override
        public void onSuccess(ShopsGetSimilarShopsResponse response) {
            // An unsuccessful similar-shops response is dropped without any callback.
            if (!response.isSuccess()) {
                return;
            }
            if (shopData == null) {
                return;
            }
            // Replaces the list rather than appending, since similar shops are not paged.
            shopData.similarShops = response.getSimilarShops();
            if (callback != null) {
                callback.onSimilarShopsLoaded(shopData.similarShops);
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    private SingleObserver<ShopsGetBlogArticlesResponse> blogCallback = new SingleObserver<ShopsGetBlogArticlesResponse>() {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {

        }

        @Override
        public void onSuccess(ShopsGetBlogArticlesResponse response) {
            // Unlike items, a failed blog response only clears isLoading and leaves canLoadItems
            // set, so a later call can retry the same offset.
            if (!response.isSuccess()) {
                blogLoadState.markIdle();
                return;
            }
            // There is no shopData check here because blog pages are never cached.
            List<BlogArticle> pageItems = response.getBlogArticles();
            if (!EmptyUtils.isEmptyList(pageItems)) {
                if (callback != null) {
                    callback.onBlogArticlesLoaded(pageItems);
                }
            }
            onBlogArticlesPage(pageItems);
            blogLoadState.markIdle();
        }

        @Override
        public void onError(Throwable e) {
            blogLoadState.markIdle();
        }
    };

    private SingleObserver<GetShopResponse> shopCallback = new SingleObserver<GetShopResponse>() {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {

        }

        @Override
        public void onError(Throwable e) {
            // loadShop marked both kinds as loading, so both must be cleared here or no page fetch
            // could start again.
            AppLog.logFatal(e);
            itemsLoadState.markIdle();
            blogLoadState.markIdle();
            String message = null;
            // The message stays null unless the error is a RetrofitException that errorHandler
            // maps to a ResponseError carrying an ErrorResponse, so onShopError can receive null.
            if (e instanceof RetrofitException) {
                ResponseErrorBase responseError = errorHandler.handleError((RetrofitException)e);
                if (responseError != null && responseError instanceof ResponseError) {
                    ErrorResponse error = ((ResponseError)responseError).getError();
                    if (error != null) {
                        message = error.getUserMessage();
                    }
                }
            }
            if (callback != null) {
                callback.onShopError(message);
            }
        }

        @Override
        public void onSuccess(GetShopResponse response) {
            // Both loading flags are cleared before returning, so later page fetches can run.
            if (!response.isSuccess()) {
                // A failed shop response does not mark either kind exhausted.
                itemsLoadState.markIdle();
                blogLoadState.markIdle();
                return;
            }
            if (shopData == null) {
                return;
            }
            // Replaces the whole cache, dropping any item pages appended earlier.
            shopData.shop = response.getShop();
            shopData.items = response.getItems();
            shopData.categoryDetail = response.getShopCategory();
            shopData.blogArticles = response.getBlogArticles();
            shopData.shopReviews = response.getShopReviews();
            shopData.startRate = response.getStartRate();
            if (callback != null) {
                callback.onShopLoaded(shopData.shop, shopData.items, shopData.categoryDetail, shopData.blogArticles, shopData.shopReviews, shopData.startRate);
            }
            // The first pages inside the shop response count for paging. For example, a shop with
            // 12 items gets onItemsLoadComplete right after onShopLoaded.
            onItemsPage(shopData.items);
            onBlogArticlesPage(shopData.blogArticles);
            itemsLoadState.markIdle();
            blogLoadState.markIdle();
        }
    };

    private void notifyBlogsDone() {
        blogLoadState.markExhausted();
        if (callback != null) {
            callback.onBlogArticlesFinished();
        }
    }

    private void notifyItemsDone() {
        itemsLoadState.markExhausted();
        if (callback != null) {
            callback.onItemsLoadComplete();
        }
    }

    /**
     * A call while a blog request is pending is dropped silently.
     */
    private void loadBlogArticles(int offset) {
        if (blogLoadState.isLoading) {
            return;
        }
        blogLoadState.markLoading();
        // The network call runs off the main thread, and the result is delivered on it so
        // callbacks may update views.
        client.getShopBlogArticles(shopId, offset)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(blogCallback);
    }

    private void fetchItems(int offset, String categoryId) {
        if (itemsLoadState.isLoading) {
            return;
        }
        itemsLoadState.markLoading();
        client.getShopItems(shopId, categoryId, offset)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(itemsCallback);
    }

    /**
     * Both flags are set before the request, so page fetches are refused until the shop response
     * or its error clears them.
     */
    private void loadShop() {
        itemsLoadState.markLoading();
        blogLoadState.markLoading();
        if (shopId != null) {
            client.getShop(shopId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(shopCallback);
        }
    }

    private void loadSimilarShops() {
        client.getSimilarShops(shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(similarShopsCallback);
    }
}
