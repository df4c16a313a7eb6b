/*
 * Row model for one in-stock choice. Its label is resolved once from the stock type through
 * SearchLabelFormatter, and a click posts that stock type on the event bus for subscribers.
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
import `in`.thebase.base.model.InStockType

class StockOptionItem constructor(
    private val context: Context,
    private val navigator: AppNavigator,
    private val stock: InStockType
) : ListItemModel(layoutId) {
    private val title: String

    init {
        AppLog.logVerbose("stock: " + stock.name)
        title = SearchLabelFormatter.getStockLabel(context, stock)
    }

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_stock_item

        val layoutId: Int get() = LAYOUT_ID
    }

    /**
     * No navigation happens here, so applying the choice is left to event subscribers.
     */
    fun onClick(view: View) {
        EventBusHelper.postEvent(EventBusHelper.InStockTypeEvent(stock))
    }

    fun getTitle(): String {
        return title
    }
}
