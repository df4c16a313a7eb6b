/*
 * Summary row showing the active sort for a search. Its label comes from the filter's sort type
 * and kind at construction, and a click opens the sort picker with the whole filter.
 */
package search2

import android.content.Context
import android.view.View
import app.deeplink.SearchLabelFormatter
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering

class SortSummaryItem constructor(
    private val context: Context,
    private val navigator: AppNavigator,
    private var searchFiltering: SearchFiltering
) : ListItemModel(layoutId) {
    /**
     * Computed once, so a later sort change needs a new row before it shows.
     */
    private val title: String = SearchLabelFormatter.getSortLabel(context, searchFiltering.searchSortType, searchFiltering.kind)

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_sort

        val layoutId: Int get() = LAYOUT_ID
    }

    fun onClick(view: View) {
        navigator.openSortFilter(searchFiltering)
    }

    fun getTitle(): String {
        return title
    }
}
