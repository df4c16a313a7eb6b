/*
 * Holds the order history detail reply: the detail object, its discounts, dispatch log entries and
 * a delivery URL, each mapped from JSON by Gson.
 */
package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.infra.entity.api.order_history_detail.DispatchedLogResponse
import `in`.thebase.base.models.order.Discount
import `in`.thebase.base.models.order.OrderHistoryDetailResponse
import com.google.gson.annotations.SerializedName

data class OrderHistoryDetailContentResponse(
        var discounts: List<Discount>? = null,
        @field:SerializedName("order_histories_detail")
        var detail: OrderHistoryDetailResponse? = null,
        @field:SerializedName("dispatched_logs")
        var dispatchedLogs: List<DispatchedLogResponse> = emptyList(),
        @field:SerializedName("delivery_url")
        var deliveryUrl: String? = null
) : ResponseBase1()
