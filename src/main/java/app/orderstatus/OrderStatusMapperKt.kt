/*
 * Maps an order item's status to OrderStatus2, where a SHIPPING order overrides every item status.
 */
package app.orderstatus

import app.order.view.OrderStatus2
import `in`.thebase.base.models.order.OrderItemsOrderStatus
import `in`.thebase.base.models.order.OrderStatus

fun OrderItemsOrderStatus.toItemStatus(orderStatus: OrderStatus): OrderStatus2 {
    return when (orderStatus) {
        // E.g. a CANCELLED item in a SHIPPING order yields SHIPPING; any other order status uses
        // the item's own value.
        OrderStatus.SHIPPING -> OrderStatus2.SHIPPING
        else -> when (this) {
            OrderItemsOrderStatus.ORDERED -> OrderStatus2.ORDERED
            OrderItemsOrderStatus.CANCELLED -> OrderStatus2.CANCELLED
            OrderItemsOrderStatus.DISPATCHED -> OrderStatus2.DISPATCHED
            OrderItemsOrderStatus.UNKNOWN -> OrderStatus2.UNKNOWN
        }
    }
}
