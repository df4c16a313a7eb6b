/*
 * Row model for the price-range inputs. It seeds the fields from the filter's current bounds and
 * forwards every change reported by the price widgets to the event bus as separate max and min
 * events.
 */
package search2

import android.content.Context
import app.deeplink.EventBusHelper
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.view.widget.PriceEditText

class PriceFilterItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val model: SearchFiltering
) : ListItemModel(layoutId) {

    /**
     * These are snapshots taken at construction. The listeners below post events but never update
     * them, so they keep their initial values.
     */
    var maxPrice = model.maxPrice
        private set
    var minPrice = model.minPrice
        private set

    val maxPriceListener = PriceEditText.PriceChangeListener { text -> dispatchMaxPrice(text) }
    val minPriceListener = PriceEditText.PriceChangeListener { text -> dispatchMinPrice(text) }

    private fun dispatchMaxPrice(text: PriceEditText) {
        EventBusHelper.postEvent(EventBusHelper.MaxPriceEvent(text.price))
    }

    private fun dispatchMinPrice(text: PriceEditText) {
        EventBusHelper.postEvent(EventBusHelper.MinPriceEvent(text.price))
    }

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_price

        val layoutId: Int get() = LAYOUT_ID
    }
}
