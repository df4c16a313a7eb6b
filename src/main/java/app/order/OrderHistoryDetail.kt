/*
 * Immutable snapshot of one order's details: fee and amount fields, contact and address strings,
 * order status text, the ordered items, and optional receiver, shop, payment response and
 * payIdBnpl objects.
 */
package app.order

import `in`.thebase.base.infra.entity.api.order_history_detail.OrderDetailPaymentResponse
import `in`.thebase.base.infra.entity.api.order_history_detail.PayIdBnpl
import `in`.thebase.base.models.ShopOld
import `in`.thebase.base.models.order.OrderItem
import `in`.thebase.base.models.order.OrderReceiver

/**
 * Only shippingFee, adjustedAmount, subtotal, total and orderItems are non-null, so every other
 * field must be null-checked before use.
 */
data class OrderHistoryDetail(
    val shippingFee: Int,
    val btFee: Int?,
    val adjustedAmount: Int,
    val subtotal: Int,
    val total: Int,
    val orderUniqueKey: String?,
    val mailAddress: String?,
    val firstName: String?,
    val lastName: String?,
    val zipCode: String?,
    val orderStatus: String?,
    val specifiedDeliveryDate: String?,
    val country: String?,
    val ordered: String?,
    val prefecture: String?,
    val address: String?,
    val address2: String?,
    val tel: String?,
    val cancelled: String?,
    val remark: String?,
    val orderItems: List<OrderItem>,
    val orderReceiver: OrderReceiver?,
    val shop: ShopOld?,
    val orderDetailPaymentResponse: OrderDetailPaymentResponse?,
    val payIdBnpl: PayIdBnpl?,
)
