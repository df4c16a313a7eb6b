/*
 * Describes one past order with its key, dispatch status, dispatched-log flag, items and shop;
 * SerializedName ties four fields to snake_case JSON keys.
 */
package `in`.thebase.base.models.order

import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

data class OrderHistory(
    @SerializedName("order_unique_key")
    val orderUniqueKey: String? = null,
    val ordered: String? = null,
    @SerializedName("dispatch_status")
    val dispatchStatus: String? = null,
    @SerializedName("has_dispatched_log")
    val hasDispatchedLog: Boolean = false,
    @SerializedName("order_items")
    val orderItems: List<Item> = listOf(),
    val shop: OrderShop
)
