/*
 * Holds one ordered line item as read by Gson, with SerializedName mapping snake_case keys; the
 * order status stays raw text rather than an enum.
 */
package `in`.thebase.base.models.order

import `in`.thebase.base.infra.entity.api.OrderItemOptionResponse
import `in`.thebase.base.models.ItemOld
import `in`.thebase.base.models.PreOrder
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and absent JSON keys keep
 * these defaults.
 */
data class OrderItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("variation_id") val variationId: String? = null,
    @SerializedName("variation_name") val variationName: String? = null,
    @SerializedName("order_status") val orderStatus: String? = null,
    @SerializedName("pre_order") val preOrder: PreOrder? = null,
    @SerializedName("item_options") val itemOption: List<OrderItemOptionResponse> = emptyList(),
    val item: ItemOld? = null,
    val amount: Int = 0,
    val subtotal: Long = 0
)
