/*
 * Forwards shop and shop-review requests to BaseClient and returns its RxJava Single without
 * subscribing, so no request runs until the caller subscribes.
 */
package api

import base.enums.ReviewScore
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetShopResponse
import `in`.thebase.base.api.responses.PostGetReviewsResponse
import io.reactivex.Single

class ShopApi2(private val baseClient: BaseClient) {
    // region 接続API
    fun fetchShop(shopId: String): Single<GetShopResponse> {
        return baseClient.getShop(shopId)
    }

    /**
     * Calls postGetReviews with no review id, asking for one page of reviews filtered by score and
     * limited to maxReviews.
     */
    fun fetchShopReviews(shopId: String, shopReviewScore: ReviewScore, maxReviews: Int, page: Int): Single<PostGetReviewsResponse> {
        return baseClient.postGetReviews(
            shopId,
            shopReviewScore,
            maxReviews,
            page,
        )
    }

    /**
     * Same request as fetchShopReviews with reviewId added as a fifth argument; how it narrows the
     * results is decided inside BaseClient.
     */
    fun fetchShopReviewsAfter(shopId: String, shopReviewScore: ReviewScore, maxReviews: Int, page: Int, reviewId: String): Single<PostGetReviewsResponse> {
        return baseClient.postGetReviews(
            shopId,
            shopReviewScore,
            maxReviews,
            page,
            reviewId,
        )
    }
    // endregion
}
