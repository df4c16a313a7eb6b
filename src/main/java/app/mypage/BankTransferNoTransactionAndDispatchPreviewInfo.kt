/*
 * Registers one Showkase browser entry in group "MyPageBnplCardPattern" for bank transfer with no
 * use last month and an unconfirmed current month. Its content comes from
 * BankTransferDispatchOrderPreviews.preview.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BankTransferNoTransactionAndDispatchPreviewInfo {
    /**
     * 確定済み（前月）なし、（未確定）当月あり
     */
    val data: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(
            "in.thebase.base.others_PreviewBankTransferNoTransactionAndDispatchOrder_null_MyPageBnplCardPattern_口座振替時の前月：利用なし、今月：未確定_0_null",
            "MyPageBnplCardPattern",
            "口座振替時の前月：利用なし、今月：未確定",
            "",
            BankTransferDispatchOrderPreviews.preview,
            null,
            false,
        )
}
