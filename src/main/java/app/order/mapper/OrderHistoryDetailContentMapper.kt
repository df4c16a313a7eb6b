/*
 * Turns the API order-history content response into the app model. Discounts, dispatch logs and
 * the delivery URL are copied as they are, and the nested detail is mapped only when present.
 */
package app.order.mapper

import app.order.OrderHistoryDetailContent
import `in`.thebase.base.api.responses.responsev1.OrderHistoryDetailContentResponse

object OrderHistoryDetailContentMapper {
    @JvmStatic
    fun map(response: OrderHistoryDetailContentResponse): OrderHistoryDetailContent {
        return OrderHistoryDetailContent(
                response.discounts,
                response.detail?.let { OrderHistoryDetailMapper.map(it) },
                response.dispatchedLogs,
                response.deliveryUrl
        )
    }
}
