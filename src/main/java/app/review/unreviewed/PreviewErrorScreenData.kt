/*
 * Registers one Showkase browser entry, ErrorScreen in group UnreviewedItems, that renders the
 * review sheet preview composable.
 */
package app.review.unreviewed

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal object PreviewErrorScreenData {

    /**
     * isDefaultStyle false marks this entry as a non-default style.
     */
    val previewData = ShowkaseBrowserComponent(
        "in.thebase.base.review_PreviewErrorScreen_null_UnreviewedItems_ErrorScreen_0_null",
        "UnreviewedItems",
        "ErrorScreen",
        "",
        ReviewSheetPreviewComposables.sheetPreviewContent,
        isDefaultStyle = false
    )
}
