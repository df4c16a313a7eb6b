/*
 * Builds the Showkase browser entry for the bank transfer notice box in the ChangePayment group,
 * drawn with BankTransferNoticeBoxSingletons.content and given an empty description.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferNoticeBoxPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodNoticeBoxPreview_null_ChangePayment_BankTransferNoticeBox_0_null",
        "ChangePayment",
        "BankTransferNoticeBox",
        "",
        BankTransferNoticeBoxSingletons.content,
        null,
        false,
    )
}
