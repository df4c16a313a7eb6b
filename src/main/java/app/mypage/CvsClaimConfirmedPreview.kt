/*
 * Defines one Showkase browser entry in group MyPageBnplCardPattern whose rendered body is
 * BankTransferConfirmedPreviewHolder.previewContent, held as the object's single previewData
 * value.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsClaimConfirmedPreview {
    /**
     * The componentKey repeats the group and componentName between underscores, so renaming either
     * means editing the key to match.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewCvsClaimConfirmedAndNoTransaction_null_MyPageBnplCardPattern_コンビニ時の前月：確定、今月：利用なし、口座振替への申し込み失敗_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "コンビニ時の前月：確定、今月：利用なし、口座振替への申し込み失敗",
        componentKDoc = "",
        component = BankTransferConfirmedPreviewHolder.previewContent,
        isDefaultStyle = false
    )
}
