/*
 * A search-autocomplete row for a shop suggestion. The constructor derives the displayed shop
 * name. bindItem prepares an analytics event, but only when an analytics manager was supplied.
 * onTapShop sends that event, opens the shop and saves a keyword plus shop history entry. Unlike
 * the category and history rows there is no search listener, so a tap always navigates through the
 * navigator.
 */
package app.search2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics2.EventNameBuilder
import app.deeplink.AppLog
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import analytics.AnalyticsManager
import `in`.thebase.base.R
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchHistory
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * サジェストショップItem
 */
class ShopSuggestItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val faClient: AnalyticsManager?,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val model: SearchAutocompleteItem
) : SearchSuggestItem(RECYCLER_ID) {

    /**
     * Stays null until bindItem runs with a non-null faClient, and then a tap sends no event.
     */
    private var trackEvent: AnalyticsEvent? = null
    private val keyword: String
    val shopName: String
    private val count: String

    companion object {
        private val RECYCLER_ID = R.id.recycler_search_autocomplete_shop

        fun getRecyclerId(): Int {
            return RECYCLER_ID
        }
    }

    init {
        val shop = model.shop

        AppLog.logVerbose(shop?.name)

        keyword = model.keyword.orEmpty()
        // Only a null name falls back to shopId, so an empty or blank name is shown as is. This
        // differs from HistorySuggestItem, which also falls back for blank names. With no shop the
        // result is empty.
        shopName = (shop?.name ?: shop?.shopId).orEmpty()
        count = model.count.toString()
    }

    override fun bindItem(index: Int) {
        faClient?.let {
            val data = Bundle()
            data.putInt("no", index)
            data.putString("keyword", model.keyword.orEmpty())
            // A missing shop is logged with an empty shop_id.
            data.putString("shop_id", model.shop?.shopId.orEmpty())
            val eventName = EventNameBuilder.buildEventNameWithOption(
                "tap",
                "searchSuggest",
                "shop"
            )
            trackEvent = AnalyticsEvent(eventName, data)
        }
    }

    fun onTapShop(v: View) {
        // トラッキング
        trackEvent?.send()

        val shop = model.shop
        // Without a shop the tap does nothing beyond tracking.
        shop?.let {
            // ショップ画面へ
            navigator.openShop(it.shopId)
            val searchHistory = SearchHistory(
                model.keyword.orEmpty(),
                it.shopId,
                    it.name
            )
            // The save is fire-and-forget and runs after navigation has already started.
            searchHistoryRepository
                .saveSearchHistory(null, searchHistory)
                .subscribe(ShopHistoryObserver())
        }
    }

    /**
     * Discards every callback, including errors, so a failed history save goes unnoticed.
     */
    private class ShopHistoryObserver : CompletableObserver {

        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }
}
