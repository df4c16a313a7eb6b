/*
 * Registers a Showkase browser entry in the MyPageBnplCardPattern group for bank transfer with
 * last month paid and no use this month, rendered by
 * BankTransferConfirmedNoTransactionPreviews.preview.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object BnplNoTransactionPreviewHolder {

    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "in.thebase.base.others_PreviewBankTransferPaymentConfirmedAndNoTransaction_null_MyPageBnplCardPattern_口座振替時の前月：支払い済み、今月：利用なし_0_null",
        "MyPageBnplCardPattern",
        "口座振替時の前月：支払い済み、今月：利用なし",
        "",
        BankTransferConfirmedNoTransactionPreviews.preview,
        null,
        false,
    )
}
