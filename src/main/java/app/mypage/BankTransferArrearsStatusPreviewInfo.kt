/*
 * Registers one entry for the Showkase component browser, grouped under "MyPage" and named
 * "BankTransferPaymentArrearsStatusCard". The entry renders the composable lambda held by
 * BankTransferNoTransaction2MonthPreviews.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferArrearsStatusPreviewInfo {
    /**
     * 口座振替時の滞納ステータス
     */
    val data: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(
            "in.thebase.base.others_PreviewBankTransferPaymentArrearsStatusCard_null_MyPage_BankTransferPaymentArrearsStatusCard_0_null",
            "MyPage",
            "BankTransferPaymentArrearsStatusCard",
            "",
            BankTransferNoTransaction2MonthPreviews.preview,
            null,
            false,
        )
}
