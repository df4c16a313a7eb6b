/*
 * Builds the Showkase browser entry named BankTransferRequestMessageBox in the ChangePayment
 * group, drawn by BankTransferRequestMessageBoxSingletons.content; the null style name and false
 * flag mean it is not a style variant.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferRequestMessageBoxPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodMessageBoxPreview_null_ChangePayment_BankTransferRequestMessageBox_0_null",
        "ChangePayment",
        "BankTransferRequestMessageBox",
        "",
        BankTransferRequestMessageBoxSingletons.content,
        null,
        false,
    )
}
