/*
 * Thin suspend wrappers over BaseClient that load the review form and submit a review, forwarding
 * every argument unchanged and returning the client's response.
 */
package api

import base.enums.ReviewScore
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.responses.PostReviewsFormResponse

class ReviewApi(private val baseClient: BaseClient) {
    // region OrderApi
    suspend fun fetchReviewsForm(orderUniqueKey: String?, itemId: String?, variationId: String?): PostReviewsFormResponse {
        return baseClient.postReviewsForm(orderUniqueKey, itemId, variationId)
    }

    /**
     * Only orderUniqueKey and score are non-null here; item, variation and comment may be null and
     * are passed on as they are.
     */
    suspend fun postReview(orderUniqueKey: String, itemId: String?, variationId: String?, score: ReviewScore, comment: String?): ResponseBase2 {
        return baseClient.postReviewsPost(orderUniqueKey, itemId, variationId, score, comment)
    }
    // endregion
}
