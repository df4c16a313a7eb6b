/*
 * Maps the API order status onto two view enums. One is a direct one-to-one mapping; the other
 * splits ORDERED by whether a dispatch log exists.
 */
package app.order.mapper2

import app.order.view.PartialDispatchOrderStatus
import app.order.view.UnpaidOrderStatus
import `in`.thebase.base.models.order.OrderStatus

fun OrderStatus.toStatus(): UnpaidOrderStatus {
  // This exhaustive when has no else, so a new OrderStatus constant fails to compile until it is
  // mapped here.
  return when (this) {
    OrderStatus.UNPAID -> UnpaidOrderStatus.UNPAID
    OrderStatus.ORDERED -> UnpaidOrderStatus.ORDERED
    OrderStatus.CANCELLED -> UnpaidOrderStatus.CANCELLED
    OrderStatus.DISPATCHED -> UnpaidOrderStatus.DISPATCHED
    OrderStatus.SHIPPING -> UnpaidOrderStatus.SHIPPING
    OrderStatus.UNKNOWN -> UnpaidOrderStatus.UNKNOWN
  }
}

fun OrderStatus.toDetailedStatus(hasDispatchedLog: Boolean): PartialDispatchOrderStatus {
  return when (this) {
    OrderStatus.UNPAID -> PartialDispatchOrderStatus.UNPAID
    // Only ORDERED reads hasDispatchedLog. ORDERED with true becomes PARTIAL_DISPATCHED, and with
    // false it stays ORDERED. Other statuses ignore the flag, so DISPATCHED with false stays
    // DISPATCHED.
    OrderStatus.ORDERED -> {
      if (hasDispatchedLog) PartialDispatchOrderStatus.PARTIAL_DISPATCHED
      else {
        PartialDispatchOrderStatus.ORDERED
      }
    }
    OrderStatus.CANCELLED -> PartialDispatchOrderStatus.CANCELLED
    OrderStatus.DISPATCHED -> PartialDispatchOrderStatus.DISPATCHED
    OrderStatus.SHIPPING -> PartialDispatchOrderStatus.SHIPPING
    OrderStatus.UNKNOWN -> PartialDispatchOrderStatus.UNKNOWN
  }
}
