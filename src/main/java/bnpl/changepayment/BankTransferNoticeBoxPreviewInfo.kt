package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

object BankTransferNoticeBoxPreviewInfo {
    /**
     * The first string embeds ChangePayment and BankTransferNoticeBox, so rename them together.
     */
    val config = c_2(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodNoticeBoxPreview_null_ChangePayment_BankTransferNoticeBox_0_null",
        "ChangePayment",
        "BankTransferNoticeBox",
        "",
        BankTransferNoticeBoxSingletons.content,
        null,
        false,
    )
}
