package `in`.thebase.base.models.order

import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only shop lacks a default; every other field falls back to null, false or an empty list.
 */
data class OrderHistory(
    @c_2("order_unique_key")
    val orderUniqueKey: String? = null,
    val ordered: String? = null,
    @c_2("dispatch_status")
    val dispatchStatus: String? = null,
    @c_2("has_dispatched_log")
    val hasDispatchedLog: Boolean = false,
    @c_2("order_items")
    val orderItems: List<Item> = listOf(),
    val shop: OrderShop
)
