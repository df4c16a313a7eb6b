package bnpl.changepayment

import g6.c_2

object UserBankTransferInfoPreviewInfo {
    /**
     * The first string embeds ChangePayment and UserBankTransferInfo, so rename them together.
     */
    val config = c_2(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodUserBankTransferPreview_null_ChangePayment_UserBankTransferInfo_0_null",
        "ChangePayment",
        "UserBankTransferInfo",
        "",
        UserBankTransferInfoSingletons.content,
        null,
        false,
    )
}
