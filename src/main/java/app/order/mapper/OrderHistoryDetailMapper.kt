/*
 * Copies the order-history detail response's fields one to one into the app's OrderHistoryDetail,
 * with no conversion or default values.
 */
package app.order.mapper

import app.order.OrderHistoryDetail
import `in`.thebase.base.models.order.OrderHistoryDetailResponse

object OrderHistoryDetailMapper {
    @JvmStatic
    fun map(response: OrderHistoryDetailResponse): OrderHistoryDetail {
        // The arguments are positional, so they must stay in the constructor's order. Swapping two
        // fields of the same type would still compile but would store the values in the wrong
        // properties.
        return OrderHistoryDetail(
                response.shippingFee,
                response.btFee,
                response.adjustedAmount,
                response.subtotal,
                response.total,
                response.orderUniqueKey,
                response.mailAddress,
                response.firstName,
                response.lastName,
                response.zipCode,
                response.orderStatus,
                response.specifiedDeliveryDate,
                response.country,
                response.ordered,
                response.prefecture,
                response.address,
                response.address2,
                response.tel,
                response.cancelled,
                response.remark,
                response.orderItems,
                response.orderReceiver,
                response.shop,
                response.orderDetailPaymentResponse,
                response.payIdBnpl
        )
    }
}
