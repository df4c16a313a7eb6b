/*
 * Prepares one order-history row for data binding by filling observable fields that the layout
 * reads. At construction it formats the order date, copies the shop name, and maps the order's
 * dispatch status to a PartialDispatchOrderStatus. The row's item list is read straight from the
 * underlying OrderHistory. A click opens that order's detail screen when the order has a unique
 * key.
 */
package app.couponlist

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.deeplink.DateUtils
import app.navigation.AppNavigator
import app.order.mapper2.toDetailedStatus
import app.order.view.PartialDispatchOrderStatus
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.order.OrderHistory
import `in`.thebase.base.models.order.OrderStatus

class OrderHistoryItemViewModel(
    context: Context,
    private val navigator: AppNavigator,
    private val orderHistory: OrderHistory
) : ListItemModel(OrderHistoryItemViewModel.viewType) {

    private var actionListener: AnalyticsEvent? = null

    val orderedDate: ObservableField<String> = ObservableField()
    val shopName: ObservableField<String> = ObservableField()
    val dispatchStatus: ObservableField<PartialDispatchOrderStatus> = ObservableField(PartialDispatchOrderStatus.UNKNOWN)

    val orderItems: List<Item>
        get() = this.orderHistory.orderItems

    init {
        orderedDate.set(DateUtils.formatTimeString(context, orderHistory.ordered))
        shopName.set(orderHistory.shop.shopName)
        // Without a dispatch status the field keeps UNKNOWN, and the dispatched-log flag refines
        // the mapped status.
        orderHistory.dispatchStatus?.let {
            dispatchStatus.set(OrderStatus.of(it).toDetailedStatus(this.orderHistory.hasDispatchedLog))
        }
    }

    fun onCancelClick(v: View) {
        // An order with no unique key makes the click do nothing.
        orderHistory.orderUniqueKey?.let {
            navigator.openOrderHistoryDetail(it)
            actionListener?.send()
        }
    }

    companion object {
        private val viewType = R.id.recycler_list_order_history

        fun getViewType() = viewType
    }
}
