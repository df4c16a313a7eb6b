/*
 * Registers one Showkase browser entry in group "MyPageBnplCardPattern" for bank transfer with the
 * previous month unconfirmed and no use this month. It renders
 * DispatchOrderAndNoTransactionPreviews.preview.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferDispatchOrderPreviewInfo {
    val data: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(
            "in.thebase.base.others_PreviewBankTransferDispatchOrderAndNoTransaction_null_MyPageBnplCardPattern_口座振替時の前月：未確定、今月：利用なし_0_null",
            "MyPageBnplCardPattern",
            "口座振替時の前月：未確定、今月：利用なし",
            "",
            DispatchOrderAndNoTransactionPreviews.preview,
            null,
            false,
        )
}
