/*
 * Forwards a shop's new-arrival request for a time and page to BaseClient and returns its Rx
 * Single unchanged, so nothing runs until it is subscribed.
 */
package app.client

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostGetNewArrivalItemsResponse
import io.reactivex.Single

class NewArrivalRepository(
    private val baseClient: BaseClient
) {

    fun getNewArrivalItems(
        shopId: String,
        time: Long,
        page: Int
    ): Single<PostGetNewArrivalItemsResponse> {
        return baseClient.postGetNewArrivalItems(shopId, time, page)
    }

}
