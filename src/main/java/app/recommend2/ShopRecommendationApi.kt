/*
 * Wraps BaseClient's paged request for auto-recommended shops as an RxJava Single, one page per
 * call.
 */
package app.recommend2

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostGetAutoRecommendedShopsResponse
import io.reactivex.Single

class ShopRecommendationApi(private val baseClient: BaseClient) {

    fun loadMoreShops(page: Int): Single<PostGetAutoRecommendedShopsResponse> =
            baseClient.postGetAutoRecommendedShopsMore(page)
}
