/*
 * A search-autocomplete row for a past search entry, which can be a keyword alone, a keyword with
 * a mall category, or a keyword with a shop. The constructor sets visibility flags that pick which
 * parts of the row show. onTapHistory acts on the entry with a fixed priority: category first,
 * then shop, then keyword only, and saves the entry again each time. onRemove deletes the matching
 * entry and calls removedListener only after the delete completes. As in the other suggest items,
 * bindItem must run before a tap for the tracking event to be sent.
 */
package app.search2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import app.analytics.AnalyticsEvent
import app.analytics2.EventNameBuilder
import app.deeplink.AppLog
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import app.search.result.SearchListener
import analytics.AnalyticsManager
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchHistory
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import search.OnItemRemovedListener

class HistorySuggestItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val faClient: AnalyticsManager?,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val model: SearchAutocompleteItem,
    val removedListener: OnItemRemovedListener,
    private val onSearchAutocompleteClickedListener: SearchListener?
) : SearchSuggestItem(RECYCLER_ID) {

    /**
     * Stays null until bindItem runs with a non-null faClient, and then a tap sends no event.
     */
    private var trackEvent: AnalyticsEvent? = null
    /**
     * These three flags are set once in init and are not changed anywhere in this class.
     */
    val isHistoryVisible: ObservableBoolean
    val isCategoryVisible: ObservableBoolean
    val isShopVisible: ObservableBoolean

    val keyword: String
    val categoryName: String
    private val shopLabel: String

    // ショップ名が空ならショップIDを表示
    val shopName: String
        get() {
            // A null or blank shop name falls back to shopId; for example, name " " shows the shop
            // ID. With no shop at all the result is empty.
            val name = model.shop?.name
            if (!name.isNullOrBlank()) {
                return name
            }
            return model.shop?.shopId.orEmpty()
        }

    companion object {
        private val RECYCLER_ID = R.id.recycler_search_autocomplete_history

        fun getRecyclerId(): Int {
            return RECYCLER_ID
        }
    }

    init {
        AppLog.logVerbose(model.keyword)

        // The history flag is true only when the entry has neither a category nor a shop. An entry
        // with both makes the category and shop flags true together.
        isHistoryVisible = ObservableBoolean(model.mallCategory == null &&
                model.shop == null
        )
        isCategoryVisible = ObservableBoolean(model.mallCategory != null)
        isShopVisible = ObservableBoolean(model.shop != null)

        keyword = model.keyword.orEmpty()
        categoryName = model.mallCategory?.name.orEmpty()
        shopLabel = ""
    }

    override fun bindItem(index: Int) {
        faClient?.let {
            val data = Bundle()
            data.putInt("no", index)
            data.putString("keyword", model.keyword.orEmpty())
            // category_id and shop_id are added only when present, so a keyword-only entry logs
            // just no and keyword.
            model.mallCategory?.let { category ->
                data.putInt("category_id", category.id)
            }
            model.shop?.let { shop ->
                data.putString("shop_id", shop.shopId)
            }
            val eventName = EventNameBuilder.buildEventNameWithOption(
                "tap",
                "searchSuggest",
                "history"
            )
            trackEvent = AnalyticsEvent(eventName, data)
        }
    }

    /**
     * 履歴タップ
     *
     * @param v
     */
    @Suppress("UNUSED_PARAMETER")
    fun onTapHistory(v: View) {
        // トラッキング
        trackEvent?.send()

        // Shared by the category and keyword-only paths. The shop path does not use it.
        val searchViaLogData = SearchViaLogData(SearchViaLogData.Pattern.HISTORY)

        // Category is checked first, so an entry holding both a category and a shop runs a
        // category search and never opens the shop.
        val category = model.mallCategory
        category?.let {
            val filtering = SearchFiltering().also {
                it.keyword = model.keyword
                it.mallCategory = category
            }
            // The listener handles the search when set. The navigator is used only when the
            // listener is null.
            onSearchAutocompleteClickedListener?.onSearch(filtering, SearchOperationType.INPUT, searchViaLogData)
                ?: navigator.openSearchResult(filtering, SearchOperationType.INPUT, searchViaLogData)

            // History is saved only when the category's isNotAll is true.
            if (category.isNotAll) {
                // 「すべて」以外のカテゴリは履歴を保存
                val searchHistory = SearchHistory(
                    model.keyword.orEmpty(),
                    category.id,
                    category.name,
                    category.depth
                )
                searchHistoryRepository
                    .saveSearchHistory(null, searchHistory)
                    .subscribe(HistoryCategoryObserver())
            }
            // Returning here keeps the shop and keyword-only paths from also running.
            return
        }

        // The shop path opens the shop screen instead of running a search, and always saves the
        // shop entry.
        val shop = model.shop
        shop?.let {
            // ショップ画面へ
            navigator.openShop(it.shopId)
            val searchHistory = SearchHistory(
                model.keyword.orEmpty(),
                it.shopId,
                    it.name
            )
            searchHistoryRepository
                .saveSearchHistory(null, searchHistory)
                .subscribe(HistoryShopObserver())
            return
        }

        // キーワードのみ キーワードをセットして検索実行
        val filtering = SearchFiltering().also {
            it.keyword = model.keyword
        }
        // Keyword-only path: a null keyword is still searched as null, while the saved history
        // stores it as an empty string.
        onSearchAutocompleteClickedListener?.onSearch(filtering, SearchOperationType.INPUT, searchViaLogData)
            ?: navigator.openSearchResult(filtering, SearchOperationType.INPUT, searchViaLogData)

        val searchHistory = SearchHistory(model.keyword.orEmpty())
        searchHistoryRepository
            .saveSearchHistory(null, searchHistory)
            .subscribe(HistoryKeywordObserver())
    }

    /**
     * 履歴削除
     *
     * @param v
     */
    @Suppress("UNUSED_PARAMETER")
    fun onRemove(v: View) {
        // With a null keyword no entry is built, nothing is deleted and removedListener is never
        // called.
        val keyword = model.keyword
        var searchHistory: SearchHistory? = null
        if (keyword != null) {
            val shop = model.shop
            shop?.let { searchHistory = SearchHistory(keyword, it.shopId, it.name) }

            val category = model.mallCategory
            // Category is assigned after shop, so when both exist the category entry is the one
            // deleted, matching the tap priority.
            category?.let { searchHistory = SearchHistory(keyword, it.id, it.name, it.depth) }

            if (searchHistory == null) {
                searchHistory = SearchHistory(keyword)
            }
        }
        searchHistory?.let {
            // removedListener is notified only on completion. Errors are swallowed, so a failed
            // delete leaves the row without any signal.
            searchHistoryRepository.deleteSearchHistory(null, it).subscribe(
                object : CompletableObserver {
                    override fun onComplete() {
                        removedListener.onItemRemoved()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                    }
                }
            )
        }
    }

    /**
     * This observer and the two below behave identically: each discards completion and errors from
     * the history save.
     */
    class HistoryKeywordObserver : CompletableObserver {
        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {}
    }

    class HistoryCategoryObserver : CompletableObserver {
        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {}
    }

    class HistoryShopObserver : CompletableObserver {
        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {}
    }
}
