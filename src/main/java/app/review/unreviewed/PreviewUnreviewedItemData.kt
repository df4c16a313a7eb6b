/*
 * Registers one Showkase browser entry, UnreviewedItems in group UnreviewedItems, that renders the
 * review dialog preview composable.
 */
package app.review.unreviewed

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal object PreviewUnreviewedItemData {

    /**
     * The first string is the unique key that Showkase indexes this entry by.
     */
    val previewData = ShowkaseBrowserComponent(
        "in.thebase.base.review_PreviewUnreviewedItem_null_UnreviewedItems_UnreviewedItems_0_null",
        "UnreviewedItems",
        "UnreviewedItems",
        "",
        ReviewDialogPreviewComposables.dialogPreviewContent,
        isDefaultStyle = false
    )
}
