/*
 * Asks the server whether a review is allowed, either for one item by its id or for an order by
 * its unique key, and returns the raw response.
 */
package app.data

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostCanReviewResponse
import io.reactivex.Single

class ReviewRemoteDataSource(private val apiClient: BaseClient) {
    fun canReviewItem(itemId: String): Single<PostCanReviewResponse> {
        return apiClient.postCanReviewWithItem(itemId)
    }

    fun canReviewOrder(orderUniqueKey: String): Single<PostCanReviewResponse> {
        return apiClient.postCanReviewWithOrder(orderUniqueKey)
    }
}
