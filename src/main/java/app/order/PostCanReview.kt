/*
 * Pairs a review-eligibility flag with an optional ShopReviewItem, which may be null.
 */
package app.order

import `in`.thebase.base.models.ShopReviewItem

data class PostCanReview(
    val isCanReview: Boolean,
    val shopReviewItem: ShopReviewItem?,
)
