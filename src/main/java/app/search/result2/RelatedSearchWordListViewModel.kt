/*
 * Models one row of related search words: each given word becomes a RelatedSearchWordViewModel
 * that shares the row's navigator, search word, tab page, filtering and history repository.
 */
package app.search.result2

import analytics.AnalyticsManager
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering

class RelatedSearchWordListViewModel(
        navigator: AppNavigator,
        searchWord: String?,
        relatedWords: List<String>,
        gridNum: Int,
        tabPage: Int,
        faClient: AnalyticsManager,
        searchFiltering: SearchFiltering,
        searchHistoryRepository: SearchHistoryRepository): ListItemModel(recyclerId, gridNum) {

    /**
     * Filled once at construction and read by RelatedSearchWordListViewHolder.bind, which places
     * these words between a header and an end spacer.
     */
    val items: MutableList<RelatedSearchWordViewModel> = ArrayList()


    init {
        for ((index: Int, word: String) in relatedWords.withIndex()) {
            // Each word gets its own position in the list, so a repeated word keeps its place,
            // e.g. ["a","b","a"] gives 0, 1, 2.
            items.add(RelatedSearchWordViewModel(navigator, searchWord, word, tabPage, index,
                    searchFiltering, searchHistoryRepository))
        }

    }

    companion object {

        const val SPAN_COUNT = 8

        /**
         * Given to ListItemModel where other items give their viewType.
         */
        val recyclerId: Int
            get() = R.id.recycler_related_search_word_list
    }


}
