/*
 * Builds a list item for the search filter list that shows the current stock filter label. When
 * tapped, it opens the stock filter screen and passes along the model's in-stock type.
 */
package search2

import android.content.Context
import android.view.View
import app.deeplink.SearchLabelFormatter
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering

class SearchFilteringStockHolder(private val context: Context, private val navigator: AppNavigator, private val model: SearchFiltering) : ListItemModel(RECYCLER_ID) {
    /**
     * Computed once at construction, so the label reflects the in-stock type at that moment.
     */
    val stockLabel: String = SearchLabelFormatter.getStockLabel(context, model.inStockType)

    fun onFilterClick(v: View) {
        navigator.openStockFilter(model.inStockType)
    }

    companion object {
        @JvmField
        val SPAN_COUNT = 8

        val RECYCLER_ID = R.id.recycler_search_filtering_stock
    }
}
