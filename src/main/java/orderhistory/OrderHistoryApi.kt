/*
 * Thin wrapper that fetches one page of order histories through BaseClient as an RxJava Single.
 */
package orderhistory

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetOrderHistoriesListResponse
import io.reactivex.Single

class OrderHistoryApi(private val client: BaseClient) {

    fun fetchOrderHistories(page: Int): Single<GetOrderHistoriesListResponse> = client.getOrderHistoriesList(page)

}
