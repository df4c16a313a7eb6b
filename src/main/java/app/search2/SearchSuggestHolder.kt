/*
 * Shows one search autocomplete suggestion row and turns a tap on it into a search. bindItem
 * builds a tap analytics event from the row position and the model's keyword and suggested word
 * but does not send it. onClick sends that prepared event, starts a search for the suggested word
 * and saves the word to search history. The event exists only once bindItem has run with an
 * analytics client, so a tap before any bind, or with no client, sends nothing. The search goes to
 * the click listener when one is given and otherwise straight to the navigator.
 */
package app.search2

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics2.EventNameBuilder
import app.deeplink.AppLog
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import app.search.result.SearchListener
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchHistory

class SearchSuggestHolder(
    private val context: Context,
    private val navigator: AppNavigator,
    private val faClient: AnalyticsManager?,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val model: SearchAutocompleteItem,
    private val clickListener: SearchListener?
) : SearchSuggestItem(recyclerId) {

    init {
        AppLog.logVerbose(model.suggestWord)
    }

    /**
     * Set by bindItem and replaced on each later bind; it stays null while faClient is null or
     * before the first bind.
     */
    private var pendingTrackingEvent: AnalyticsEvent? = null

    private var keyword = model.keyword ?: ""
    /**
     * Readable from outside; a null suggestion from the model becomes an empty string, fixed at
     * construction.
     */
    var suggestWord = model.suggestWord ?: ""
        private set
    private var count = model.count.toString()

    /**
     * The index is stored as "no"; for example, binding at position 3 with a null keyword stores
     * no=3, keyword="" and the suggested word.
     */
    override fun bindItem(index: Int) {
        if (faClient != null) {
            val bundle = Bundle()
            bundle.putInt("no", index)
            bundle.putString("keyword", model.keyword ?: "")
            bundle.putString("suggest_keyword", model.suggestWord ?: "")

            val eventName = EventNameBuilder.buildEventNameWithOption(
                "tap",
                "searchSuggest",
                "keyword")
            pendingTrackingEvent = AnalyticsEvent(eventName, bundle)
        }
    }

    fun onClick(v: View) {
        // The event is not cleared after sending, so each tap sends the same event again.
        pendingTrackingEvent?.send()

        // Reads the model rather than the field, so a null suggestion skips both search and
        // history instead of searching for an empty string.
        val suggestWord = model.suggestWord
        if (suggestWord != null) {
            val filtering = SearchFiltering().apply { keyword = suggestWord }
            val data = SearchViaLogData(SearchViaLogData.Pattern.SUGGEST_KEYWORD)
            // A supplied listener takes precedence; the navigator is used only when no listener
            // was given.
            if (clickListener != null) {
                clickListener.onSearch(filtering, SearchOperationType.INPUT, data)
            } else {
                navigator.openSearchResult(filtering, SearchOperationType.INPUT, data)
            }
            // The search has already been dispatched before this history save is subscribed to.
            searchHistoryRepository.saveSearchHistory(null, SearchHistory(suggestWord))
                .subscribe(SearchHistoryObserver())
        }
    }

    /**
     * Receives the outcome of the history save; completion and errors both end with no action.
     */
    class SearchHistoryObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    companion object {
        /**
         * Passed to SearchSuggestItem as the recycler id, and shared by every instance of this
         * holder.
         */
        val recyclerId: Int = R.id.recycler_search_autocomplete_suggest_word
    }
}
