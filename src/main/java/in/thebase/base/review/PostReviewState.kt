/*
 * Models the review-posting screen as four variants, each carrying the loading flag, chosen score
 * and comment text, so the UI can render any of them from the same inputs.
 */
package `in`.thebase.base.review

import base.enums.ReviewScore

sealed interface PostReviewState {
    val isLoading: Boolean
    val score: ReviewScore
    val comment: String

    data class BeforePostReview(
        override val isLoading: Boolean,
        override val score: ReviewScore,
        override val comment: String
    ) : PostReviewState

    data class Complete(
        override val isLoading: Boolean,
        override val score: ReviewScore,
        override val comment: String
    ) : PostReviewState

    data class Error(
        override val isLoading: Boolean,
        override val score: ReviewScore,
        override val comment: String
    ) : PostReviewState

    /**
     * Only this variant carries extra data: the message text from the server to show the user.
     */
    data class NgWordError(
        override val isLoading: Boolean,
        override val score: ReviewScore,
        override val comment: String,
        val errorMessage: String
    ) : PostReviewState
}
