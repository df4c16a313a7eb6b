/*
 * Registers a Showkase browser entry in the MyPageBnplCardPattern group for convenience-store
 * payment with last month confirmed and overdue and no use this month, rendering
 * BankTransferPreviewHolder.previewContent.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsArrearsNoTransactionPreviewHolder {

    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "in.thebase.base.others_PreviewCvsArrearsAndNoTransaction_null_MyPageBnplCardPattern_コンビニ時の前月：確定かつ延滞、今月：利用なし_0_null",
        "MyPageBnplCardPattern",
        "コンビニ時の前月：確定かつ延滞、今月：利用なし",
        "",
        BankTransferPreviewHolder.previewContent,
        null,
        false,
    )
}
