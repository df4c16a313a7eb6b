/*
 * Builds one Showkase browser entry for each item in SecondaryPaymentMethods().items, in iteration
 * order. Each entry renders BnplDetailPreviewContent with that item. This private createPreview
 * shares its name with the one in the bank card previews, which Kotlin allows because both are
 * file-private.
 */
package bnpl

import app.bnpl.SecondaryPaymentMethods
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val cvsStatusCardPreviews: List<ShowkaseBrowserComponent> =
    SecondaryPaymentMethods()
        .items
        .iterator()
        .asSequence()
        .mapIndexed(::createPreview)
        .toList()

private fun createPreview(
    index: Int,
    previewParam: BnplDetailViewData,
): ShowkaseBrowserComponent {
    // The prefix is fixed and the item's index is appended. For example, the first item's key ends
    // in "_0", so entries stay distinct only by position.
    val previewIdentifier = buildString {
        append("in.thebase.base.bnpl.view.bnpl_detail_PreviewBnplDetailCvsStatusCard_null")
        append("_BnplDetail_")
        append("BnplDetailCvsStatusCard_0_null_")
        append(index)
    }

    return ShowkaseBrowserComponent(
        componentKey = previewIdentifier,
        group = "BnplDetail",
        componentName = "BnplDetailCvsStatusCard",
        componentKDoc = "",
        component = {
            BnplDetailPreviewContent(previewParam)
        },
        isDefaultStyle = false,
    )
}
