/*
 * Mutable response extending ResponseBase1 that bundles an order detail with discounts,
 * dispatchedLogs and deliveryUrl; all default to null except dispatchedLogs, which starts empty.
 */
package app.order

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.infra.entity.api.order_history_detail.DispatchedLogResponse
import `in`.thebase.base.models.order.Discount

data class OrderHistoryDetailContent(
    var discounts: List<Discount>? = null,
    var detail: OrderHistoryDetail? = null,
    var dispatchedLogs: List<DispatchedLogResponse> = emptyList(),
    var deliveryUrl: String? = null,
) : ResponseBase1()
