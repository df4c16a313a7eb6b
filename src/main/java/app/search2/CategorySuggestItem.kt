/*
 * A search-autocomplete row for a keyword plus mall-category suggestion. The constructor copies
 * display strings from the model. bindItem(index) prepares an analytics event, but only when an
 * analytics manager was supplied. onTapCategory sends that event, runs the search and saves a
 * history entry. The event is only sent if bindItem ran for this row before the tap.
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

/**
 * サジェストカテゴリーItem
 */
class CategorySuggestItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val faClient: AnalyticsManager?,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val model: SearchAutocompleteItem,
    private val onSearchAutocompleteClickedListener: SearchListener?
) : SearchSuggestItem(RECYCLER_ID) {

    /**
     * Stays null until bindItem runs with a non-null faClient, and in that case a tap sends no
     * event.
     */
    private var trackEvent: AnalyticsEvent? = null

    val keyword: String
    val categoryName: String
    private val count: String

    /**
     * A missing category gives an empty categoryName rather than null, and a null keyword becomes
     * empty too.
     */
    init {
        val category = model.mallCategory

        AppLog.logVerbose(category?.name)

        keyword = model.keyword.orEmpty()
        categoryName = category?.name.orEmpty()
        count = model.count.toString()
    }

    companion object {
        /**
         * Passed to SearchSuggestItem as this row's view type, and exposed through
         * getRecyclerId().
         */
        private val RECYCLER_ID = R.id.recycler_search_autocomplete_category

        fun getRecyclerId(): Int {
            return RECYCLER_ID
        }
    }

    override fun bindItem(index: Int) {
        faClient?.let {
            val data = Bundle()
            data.putInt("no", index)
            data.putString("keyword", model.keyword ?: "")
            // A missing category is recorded as category_id 0.
            data.putInt("category_id", model.mallCategory?.id ?: 0)
            val eventName = EventNameBuilder.buildEventNameWithOption(
                "tap",
                "searchSuggest",
                "category"
            )
            trackEvent = AnalyticsEvent(eventName, data)
        }
    }

    fun onTapCategory(v: View) {
        // トラッキング
        trackEvent?.send()

        val category = model.mallCategory
        // Without a category the tap does nothing beyond tracking.
        category?.let {
            val filtering = SearchFiltering().also {
                it.keyword = model.keyword
                it.mallCategory = category
            }
            val searchViaLogData = SearchViaLogData(SearchViaLogData.Pattern.SUGGEST_KEYWORD_AND_CATEGORY)
            // The search is handed to the listener when one is set. The navigator opens the result
            // screen only when the listener is null.
            onSearchAutocompleteClickedListener?.onSearch(filtering, SearchOperationType.INPUT, searchViaLogData) ?: run {
                navigator.openSearchResult(
                    filtering,
                    SearchOperationType.INPUT,
                    searchViaLogData
                )
            }
            // History is saved only for categories whose isNotAll is true.
            if (category.isNotAll) {
                // 「すべて」以外のカテゴリは履歴を保存
                val searchHistory = SearchHistory(
                    model.keyword.orEmpty(),
                    category.id,
                    category.name,
                    category.depth
                )
                // The save is fire-and-forget: the tap does not wait for it, and its outcome is
                // not reported anywhere.
                searchHistoryRepository
                    .saveSearchHistory(null, searchHistory)
                    .subscribe(CategoryHistoryObserver())
            }
        }
    }

    /**
     * Discards every callback, including errors, so a failed history save goes unnoticed.
     */
    private class CategoryHistoryObserver : CompletableObserver {

        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }
}
