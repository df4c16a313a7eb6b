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
     * One view model per related word, in the order given.
     */
    val items: MutableList<RelatedSearchWordViewModel> = ArrayList()


    init {
        for (word: String in relatedWords) {
            // indexOf returns the first match, so a repeated word gets the position of its first
            // occurrence, e.g. ["a","b","a"] gives 0, 1, 0.
            items.add(RelatedSearchWordViewModel(navigator, searchWord, word, tabPage, relatedWords.indexOf(word),
                    searchFiltering, searchHistoryRepository))
        }

    }

    companion object {

        const val SPAN_COUNT = 8

        val recyclerId: Int
            get() = R.id.recycler_related_search_word_list
    }


}
