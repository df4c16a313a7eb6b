/*
 * Holds one order's detail as read from JSON with Gson: snake_case keys map onto the fields
 * through field-level SerializedName annotations, while unannotated properties such as subtotal,
 * total and country use their own names as keys.
 */
package `in`.thebase.base.models.order

import `in`.thebase.base.infra.entity.api.order_history_detail.OrderDetailPaymentResponse
import `in`.thebase.base.infra.entity.api.order_history_detail.PayIdBnpl
import `in`.thebase.base.models.ShopOld
import com.google.gson.annotations.SerializedName

/**
 * Money amounts are plain Int values, and every field except one defaults to zero, null or an
 * empty list, so a Kotlin caller can build an instance with few arguments; payIdBnpl alone has no
 * default and must always be passed, even as null.
 */
data class OrderHistoryDetailResponse(
    @field:SerializedName("shipping_fee") val shippingFee: Int = 0,
    @field:SerializedName("bt_fee") val btFee: Int? = null,
    @field:SerializedName("adjusted_amount") val adjustedAmount: Int = 0,
    val subtotal: Int = 0,
    val total: Int = 0,
    @field:SerializedName("order_unique_key") val orderUniqueKey: String? = null,
    @field:SerializedName("mail_address") val mailAddress: String? = null,
    @field:SerializedName("first_name") val firstName: String? = null,
    @field:SerializedName("last_name") val lastName: String? = null,
    @field:SerializedName("zip_code") val zipCode: String? = null,
    @field:SerializedName("order_status") val orderStatus: String? = null,
    @field:SerializedName("specified_delivery_date") val specifiedDeliveryDate: String? = null,
    val country: String? = null,
    val ordered: String? = null,
    val prefecture: String? = null,
    val address: String? = null,
    val address2: String? = null,
    val tel: String? = null,
    val cancelled: String? = null,
    val remark: String? = null,
    @field:SerializedName("order_items") val orderItems: List<OrderItem> = emptyList(),
    @field:SerializedName("order_receiver") val orderReceiver: OrderReceiver? = null,
    val shop: ShopOld? = null,
    @field:SerializedName("payment") val orderDetailPaymentResponse: OrderDetailPaymentResponse? = null,
    @field:SerializedName("pay_id_bnpl") val payIdBnpl: PayIdBnpl?
)
