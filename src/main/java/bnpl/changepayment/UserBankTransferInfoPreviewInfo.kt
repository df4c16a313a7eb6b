/*
 * Builds the Showkase browser entry named UserBankTransferInfo in the ChangePayment group, drawn
 * by UserBankTransferInfoSingletons.content with an empty description.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object UserBankTransferInfoPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodUserBankTransferPreview_null_ChangePayment_UserBankTransferInfo_0_null",
        "ChangePayment",
        "UserBankTransferInfo",
        "",
        UserBankTransferInfoSingletons.content,
        null,
        false,
    )
}
