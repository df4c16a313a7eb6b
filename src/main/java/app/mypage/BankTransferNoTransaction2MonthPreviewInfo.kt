/*
 * Registers one Showkase browser entry in group "MyPageBnplCardPattern" for bank transfer with no
 * use in either the previous or the current month. It is rendered by
 * NoTransactionTwoMonthPreviews.preview.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferNoTransaction2MonthPreviewInfo {

    val data: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(
            "in.thebase.base.others_PreviewBankTransferNoTransaction2Month_null_MyPageBnplCardPattern_口座振替時の前月：利用なし、今月：利用なし_0_null",
            "MyPageBnplCardPattern",
            "口座振替時の前月：利用なし、今月：利用なし",
            "",
            NoTransactionTwoMonthPreviews.preview,
            null,
            false,
        )
}
