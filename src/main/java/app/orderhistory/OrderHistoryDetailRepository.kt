package app.orderhistory

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.responsev1.OrderHistoryDetailContentResponse
import io.reactivex.Single

/**
 * One order of the order history, with its items, receiver, payment and dispatch log.
 */
class OrderHistoryDetailRepository(
    private val baseClient: BaseClient
) {

    fun detail(orderUniqueKey: String): Single<OrderHistoryDetailContentResponse> =
        baseClient.getOrderHistoryDetail(orderUniqueKey)
}
