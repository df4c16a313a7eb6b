/*
 * Models one related-word item: a tap logs an analytics event, saves the word to search history
 * with any category filter, and opens a search for it. Navigation follows the subscription to the
 * history save without waiting for the save to finish.
 */
package app.search.result2

import android.os.Bundle
import android.view.View
import analytics.AnalyticsManager
import app.analytics2.EventNameBuilder
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.models.SearchHistory
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class RelatedSearchWordViewModel(
        private val navigator: AppNavigator,
        private val searchWord: String?,
        val relatedWord: String,
        private val tabPage: Int,
        private val position: Int,
        private var searchFiltering: SearchFiltering ,
        private val searchHistoryRepository: SearchHistoryRepository
) : ListItemModel(viewType) {

    fun onWordClick(view: View) {
        // The event name is built from tap, relatedWord and searchResult; no carries the word's
        // index in the row.
        AnalyticsManager.logEvent(EventNameBuilder.buildEventNameWithOption("tap", "relatedWord", "searchResult")
                , Bundle().apply {
                    putString("keyword", searchWord)
                    putString("related_keyword", relatedWord)
                    putInt("no", position)
                })

        // With mallCategory id -1 the entry holds only the word; any other id also stores that
        // category's id, name and depth.
        var searchHistroy : SearchHistory = if(searchFiltering.mallCategory.id != -1) {
            SearchHistory(relatedWord, searchFiltering.mallCategory.id, searchFiltering.mallCategory.name, searchFiltering.mallCategory.depth)
        } else {
            SearchHistory(relatedWord)
        }
        searchHistoryRepository.saveSearchHistory(null, searchHistroy)
                            .subscribe(SearchHistoryObserver())
        // Opens the related word as an INPUT search on the same tab page.
        navigator.openRelatedSearch(relatedWord, SearchOperationType.INPUT, tabPage)
    }

    // The result of saving the search history is ignored.
    class SearchHistoryObserver internal constructor() : CompletableObserver {



        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
        }

    }

    companion object {

        const val SPAN_COUNT = 8

        /**
         * RelatedSearchAdapter matches this type to create and bind RelatedSearchWordViewHolder
         * rows.
         */
        val viewType: Int
            get() = R.id.recycler_related_search_word
    }

}
