/*
 * Defines a Showkase entry in group ExternalLinks whose body is
 * CvsNoTransactionDispatchOrderContent.composable, which calls MyPageLinksPreview().
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object ExternalLinksListItemPreview {
    /**
     * The key ends in _ExternalLinks_ExternalLinksListItem_0_null, mirroring group and
     * componentName, so rename all three together.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewExternalLinksListItem_null_ExternalLinks_ExternalLinksListItem_0_null",
        group = "ExternalLinks",
        componentName = "ExternalLinksListItem",
        componentKDoc = "",
        component = CvsNoTransactionDispatchOrderContent.composable,
        isDefaultStyle = false
    )
}
