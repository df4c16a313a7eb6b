/*
 * Backs a similar-items section of an item screen: fetchSimilarItems returns a Single, and only
 * when the caller subscribes and it succeeds does the view model bind the shop and request
 * favorite flags for the returned items. When the flags arrive, up to six item cards are built and
 * appended to similarItems, each carrying analytics events keyed by its position. Follow and
 * unfollow change followingState as soon as a request starts, put it back if the request fails,
 * and send the follow analytics event when it completes. The shop field is shared by every click
 * handler, and each handler does nothing until a response has set it.
 */
package app.item

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import app.analytics.AnalyticsEvent
import app.api.TorsaLorRepository
import app.binding.BindingIds
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import app.deeplink.AppLog
import app.deeplink.FormatUtils
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.NavigationHelper
import app.notify.SessionHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.shop.data.ShopRepository
import app.shop.items.OldItemRow
import `in`.thebase.base.api.responses.GetSimilerItemsResponse
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import io.reactivex.Single

class SimilarItemsViewModel(private val navigator: AppNavigator, private val statusManager: SessionHelper,
                            private val favManager: ItemFlagStore, private val favListener: FavoriteViewModel2.FavoriteSelectListener, private val getShopRepository: ShopRepository) : BaseObservable() {
    var viewName: String? = null
    val imageUrls = ObservableField<ImageUrlData>()
    val similarItems = mutableListOf<OldItemRow>()
    val followingState = ObservableBoolean(false)

    private var shop: Shop? = null
    private var items: List<Item>? = null
    private var followCallback: AnalyticsEvent? = null
    private var refreshCallback: AnalyticsEvent? = null

    private val disposables = CompositeDisposable()

    /**
     * Ignored while already following or while the shop or its id is missing. The listener, not
     * this method, updates followingState.
     */
    fun onFollowClick(v: View) {
        if (followingState.get()) {
            return
        }

        val shop = this.shop ?: return
        val shopId = shop.shopId ?: return
        TorsaLorRepository.follow(shopId, followListener)
    }

    /**
     * Opens a confirmation dialog instead of unfollowing directly, and followChanged sends the
     * request only if the user accepts.
     */
    fun onUnfollowClick(v: View) {
        if (!followingState.get()) {
            return
        }

        val shop = this.shop ?: return
        val shopId = shop.shopId ?: return
        navigator.showUnfollowDialog({ accept -> followChanged(shopId, accept) })
    }

    fun onShopClick(view: View) {
        val shop = this.shop ?: return
        navigator.openShopReview(shop)
    }

    /**
     * Does nothing for a missing shop or an empty id. Otherwise it opens the shop and sends the
     * refresh analytics event, if one was set.
     */
    fun onContactClick(v: View) {
        if (shop?.shopId.isNullOrEmpty()) {
            return
        }

        navigator.openShop(shop!!.shopId)
        refreshCallback?.send()
    }

    fun setFollowCallback(data: AnalyticsEvent) {
        followCallback = data
    }

    fun setRefreshCallback(data: AnalyticsEvent) {
        refreshCallback = data
    }

    fun getShopName(): String {
        return shop?.name ?: ""
    }

    fun getShopId(): String {
        return shop?.shopId ?: ""
    }

    /**
     * Each review count is shown in compact form. The result is an empty string when the shop or
     * that count is null.
     */
    fun getNormalReviewCount(): String {
        return shop?.reviewNormalCount?.let { FormatUtils.formatCompact(it) } ?: ""
    }

    fun getGoodReviewCount(): String {
        return shop?.reviewGoodCount?.let { FormatUtils.formatCompact(it) } ?: ""
    }

    fun getBadReviewCount(): String {
        return shop?.reviewBadCount?.let { FormatUtils.formatCompact(it) } ?: ""
    }

    fun setFollowing(following: Boolean) {
        followingState.set(following)
    }

    /**
     * Lazy: handleResponse runs only if a caller subscribes and the request succeeds, and errors
     * pass through to that caller.
     */
    fun fetchSimilarItems(itemId: String): Single<GetSimilerItemsResponse> {
        return getShopRepository.fetchSimilarItems(itemId)
                .doOnSuccess({ res -> handleResponse(res) })
    }

    private fun handleResponse(res: GetSimilerItemsResponse) {
        bindShop(res.shop)
        fetchFavorites(res.items)
    }

    private fun bindShop(shop: Shop?) {
        this.shop = shop
        // The notify lets data-binding expressions that read the shop getters pick up the new
        // values.
        this.notifyPropertyChanged(BindingIds.shop)
        this.imageUrls.set(ImageUrlData.newInstanceGrid(shop?.imageFlux, shop?.logo))
    }

    /**
     * Items are stored even when the list is empty, but then no flag request is made and no rows
     * are added.
     */
    private fun fetchFavorites(items: List<Item>) {
        this.items = items
        if (items.isEmpty()) {
            return
        }

        favManager.fetchFlags(items.map { it.id })
                .subscribe(
                        { favorites -> addItemViews(items, favorites) },
                        { err -> logError(err) })
                .addTo(disposables)
    }

    /**
     * Only the first MAX_ITEM_COUNT items become cards. An item with no entry in favorites is
     * shown as not favorited. The index i is the position recorded in the click and favorite
     * events. Rows are appended to any that are already in the list.
     */
    private fun addItemViews(items: List<Item>, favorites: Map<String, Boolean>) {
        val countLimit = MAX_ITEM_COUNT
        val limitItems = items.take(countLimit)

        val views = limitItems.mapIndexed { i, item ->
            val model = ItemCardViewModel(navigator, statusManager, favManager, favListener, item)
            val flag = favorites.get(item.id)
            model.setFavorited(flag ?: false)
            model.setClickListener(ItemListEvent(ITEM_CATEGORY_SHOP).putItem(item, i).build())
            model.setFavCallback(FavoriteEvent(ITEM_CATEGORY_SHOP).putItem(item, i).build())
            OldItemRow(model)
        }
        similarItems.addAll(views)
    }

    private fun logError(e: Throwable) {
        AppLog.logFatal(e)
    }

    private fun followChanged(shopId: String, accept: Boolean) {
        if (accept) {
            TorsaLorRepository.unfollow(shopId, unfollowListener)
        }
    }

    /**
     * Sets the following state before the request ends, so the button switches at once, and puts
     * it back to false if the request fails.
     */
    private val followListener = object : NavigationHelper.NavigationCallback {
        override fun onStart() {
            setFollowing(true)
        }

        override fun onComplete() {
            this@SimilarItemsViewModel.followCallback?.apply {
                setFollow(true)
                send()
            }
        }

        override fun onError(throwable: Throwable) {
            setFollowing(false)
        }
    }

    /**
     * Mirror of followListener: the state is set to false at the start and put back to true on
     * error.
     */
    private val unfollowListener = object : NavigationHelper.NavigationCallback {
        override fun onStart() {
            setFollowing(false)
        }

        override fun onComplete() {
            followCallback?.apply {
                setFollow(false)
                send()
            }
        }

        override fun onError(throwable: Throwable) {
            setFollowing(true)
        }
    }

    companion object {
        private const val MAX_ITEM_COUNT = 6
        private const val ITEM_CATEGORY_SHOP = "shop"
    }
}
