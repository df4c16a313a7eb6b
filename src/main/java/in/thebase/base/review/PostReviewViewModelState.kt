/*
 * Holds the view model's flat state, replaced by copy, and maps it to exactly one PostReviewState
 * variant, copying the loading flag, score and comment unchanged.
 */
package `in`.thebase.base.review

import `in`.thebase.base.contents_external.retrofit.RetrofitException
import base.enums.ReviewScore

/**
 * ViewModel State
 */
internal data class PostReviewViewModelState(
    val isLoading: Boolean = false,
    val score: ReviewScore = ReviewScore.UNKNOWN,
    val comment: String = "",
    val isComplete: Boolean = false,
    val error: RetrofitException? = null,
    val errorMassage: String? = null
) {
    /**
     * Checks run in priority order: isComplete wins over any error, and errorMassage wins over
     * error. For example, isComplete false with both errorMassage and error set gives NgWordError.
     */
    fun toPostReviewState() = if (isComplete) {
        PostReviewState.Complete(
            isLoading,
            score,
            comment,
        )
    } else if (errorMassage != null) {
        PostReviewState.NgWordError(
            isLoading,
            score,
            comment,
            errorMassage
        )
    } else if (error != null) {
        PostReviewState.Error(
            isLoading,
            score,
            comment,
        )
    } else {
        PostReviewState.BeforePostReview(
            isLoading,
            score,
            comment
        ) // Start from review empty state
    }
}
