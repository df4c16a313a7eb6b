/*
 * Forwards review calls to ReviewApi as suspend functions. One fetches the data for the review
 * form screen; the other submits a score with an optional comment.
 */
package review

import api.ReviewApi
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.responses.PostReviewsFormResponse
import base.enums.ReviewScore

/**
 *　口コミ・評価をpostするAPIアダプタークラス。
 */
class ShopReviewPostService(
    private val shopReviewPostRepository: ReviewApi
) {
    /**
     * 口コミ・評価を投稿する画面表示のためのデータを取得する。
     */
    suspend fun postReviewForm(
        orderUniqueKey: String?,
        itemId: String?,
        variationId: String?
    ): PostReviewsFormResponse {
        return shopReviewPostRepository.fetchReviewsForm(orderUniqueKey, itemId, variationId)
    }

    /**
     * 口コミ・評価をpostするAPIアダプター。
     */
    suspend fun postReview(
        orderUniqueKey: String,
        itemId: String?,
        variationId: String?,
        score: ReviewScore,
        comment: String?,
    ): ResponseBase2 {
        // orderUniqueKey must be non-null here, though the form fetch accepts null; item,
        // variation and comment may be null and are passed on unchanged.
        return shopReviewPostRepository.postReview(orderUniqueKey, itemId, variationId, score, comment)
    }
}
