package app.recommend2

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostGetAutoRecommendedShopsResponse
import io.reactivex.Single as y_2

class ShopRecommendationApi(private val baseClient: BaseClient) {

    /**
     * Requests the given page of auto-recommended shops through the shared client.
     */
    fun loadMoreShops(page: Int): y_2<PostGetAutoRecommendedShopsResponse> =
            baseClient.postGetAutoRecommendedShopsMore(page)
}
