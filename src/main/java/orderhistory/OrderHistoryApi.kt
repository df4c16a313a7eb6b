package orderhistory

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetOrderHistoriesListResponse
import io.reactivex.Single as y_2

class OrderHistoryApi(private val client: BaseClient) {

    /**
     * Passes page to the client as given and returns its stream unchanged.
     */
    fun fetchOrderHistories(page: Int): y_2<GetOrderHistoriesListResponse> = client.getOrderHistoriesList(page)

}
