/*
 * Row model for a single sort choice. It resolves its label once through SearchLabelFormatter from
 * the sort type and the search kind, and on click it publishes the chosen sort on the event bus.
 */
package search2

import android.content.Context
import android.view.View
import app.deeplink.AppLog
import app.deeplink.EventBusHelper
import app.deeplink.SearchLabelFormatter
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType

class SortOptionItem constructor(
    private val context: Context,
    private val navigator: AppNavigator,
    private val sort: SearchSortType,
    private val kind: SearchFiltering.FilteringKind?
) : ListItemModel(layoutId) {
    private val title: String

    init {
        AppLog.logVerbose("sort: " + sort.name)
        title = SearchLabelFormatter.getSortLabel(context, sort, kind)
    }

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_sort_item

        val layoutId: Int get() = LAYOUT_ID
    }

    /**
     * Only posts the event; the list that shows these rows is not rebuilt here.
     */
    fun onClick(view: View) {
        EventBusHelper.postEvent(EventBusHelper.SortTypeEvent(sort))
    }

    fun getTitle(): String {
        return title
    }
}
