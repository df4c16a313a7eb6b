package app.review.mapper

import app.order.PostCanReview
import `in`.thebase.base.api.responses.PostCanReviewResponse

/**
 * canReview is copied as is, and shopReviewItem passes straight into previousReviewString.
 */
fun PostCanReviewResponse.toReviewSummary(): PostCanReview {
    return PostCanReview(
        canReview = this.canReview,
        previousReviewString = this.shopReviewItem
    )
}
