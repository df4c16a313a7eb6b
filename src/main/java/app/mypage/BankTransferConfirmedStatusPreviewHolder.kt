/*
 * Registers the BankTransferPaymentConfirmedStatusCard preview as a Showkase browser entry in the
 * MyPage group, with BankTransferConfirmedStatusPreviews.preview as the composable it renders.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferConfirmedStatusPreviewHolder {

    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "in.thebase.base.others_PreviewBankTransferPaymentConfirmedStatusCard_null_MyPage_BankTransferPaymentConfirmedStatusCard_0_null",
        "MyPage",
        "BankTransferPaymentConfirmedStatusCard",
        "",
        BankTransferConfirmedStatusPreviews.preview,
        null,
        false,
    )
}
