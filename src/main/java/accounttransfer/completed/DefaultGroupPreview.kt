/*
 * Registers the completion screen preview with Showkase under the "Default Group" group as
 * PreviewAccountTransferRequestCompletionScreen, rendering
 * DefaultGroupPreviewComposables.previewLambda.
 */
package accounttransfer.completed

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val DefaultGroupPreview = ShowkaseBrowserComponent(
    "in.thebase.base.bnpl.view.account_transfer_request_PreviewAccountTransferRequestCompletionScreen_null_DefaultGroup_PreviewAccountTransferRequestCompletionScreen_0_null",
    "Default Group",
    "PreviewAccountTransferRequestCompletionScreen",
    "",
    DefaultGroupPreviewComposables.previewLambda
)
