package app.review.mapper

import app.order.PostCanReview
import `in`.thebase.base.api.responses.PostCanReviewResponse

/**
 * canReview is copied as is into isCanReview, and shopReviewItem passes straight through.
 */
fun PostCanReviewResponse.toReviewSummary(): PostCanReview {
    return PostCanReview(
        isCanReview = this.canReview,
        shopReviewItem = this.shopReviewItem
    )
}
