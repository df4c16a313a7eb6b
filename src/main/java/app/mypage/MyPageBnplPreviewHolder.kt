/*
 * Registers a Showkase browser entry in the MyPageBnplCardPattern group for bank transfer with
 * last month paid and this month unconfirmed, rendered by
 * BankTransferNoTransactionAndDispatchPreviews.preview.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object MyPageBnplPreviewHolder {

    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "in.thebase.base.others_PreviewBankTransferPaymentConfirmedAndDispatchOrder_null_MyPageBnplCardPattern_口座振替時の前月：支払い済み、今月：未確定_0_null",
        "MyPageBnplCardPattern",
        "口座振替時の前月：支払い済み、今月：未確定",
        "",
        BankTransferNoTransactionAndDispatchPreviews.preview,
        null,
        false,
    )
}
