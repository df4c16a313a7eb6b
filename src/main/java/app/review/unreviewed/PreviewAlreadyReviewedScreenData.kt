/*
 * Registers one Showkase browser entry, AlreadyReviewedScreen in group UnreviewedItems, that
 * renders the review preview composable.
 */
package app.review.unreviewed

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal object PreviewAlreadyReviewedScreenData {

    /**
     * The first string is the unique key that Showkase indexes this entry by.
     */
    val previewData = ShowkaseBrowserComponent(
        "in.thebase.base.review_PreviewAlreadyReviewedScreen_null_UnreviewedItems_AlreadyReviewedScreen_0_null",
        "UnreviewedItems",
        "AlreadyReviewedScreen",
        "",
        ReviewPreviewComposables.previewContent,
        isDefaultStyle = false
    )
}
