/*
 * Registers the completion screen with the Showkase browser: a key string, the same text as both
 * group and component name, an empty field, and PreviewCompletionComposables.previewLambda as
 * content.
 */
package accounttransfer.completed

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val AccountTransferRequestCompletionPreview = ShowkaseBrowserComponent(
    "in.thebase.base.bnpl.view.account_transfer_request_PreviewAccountTransferRequestCompletionScreen_null_AccountTransferRequestCompletion_AccountTransferRequestCompletion_1_null",
    "AccountTransferRequestCompletion",
    "AccountTransferRequestCompletion",
    "",
    PreviewCompletionComposables.previewLambda
)
