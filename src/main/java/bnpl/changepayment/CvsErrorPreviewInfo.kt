/*
 * Builds a Showkase entry in the ChangePaymentDebug group named WhenUsedCvsBankTransferError,
 * drawn by CvsErrorPreviewSingletons.content and given an empty description.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsErrorPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodDebugCvsError_null_ChangePaymentDebug_WhenUsedCvsBankTransferError_0_null",
        "ChangePaymentDebug",
        "WhenUsedCvsBankTransferError",
        "",
        CvsErrorPreviewSingletons.content,
        null,
        false,
    )
}
