/*
 * Builds the Showkase browser entry for the bank transfer error message box, filed under the
 * ChangePayment group with an empty description and drawn by
 * BankTransferErrorMessageBoxSingletons.content.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferErrorMessageBoxPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodMessageErrorBoxPreview_null_ChangePayment_BankTransferErrorMessageBox_0_null",
        "ChangePayment",
        "BankTransferErrorMessageBox",
        "",
        BankTransferErrorMessageBoxSingletons.content,
        null,
        false,
    )
}
