/*
 * Describes one Showkase browser entry in group MyPageBnplCardPattern whose body is
 * BankTransferArrearsNoTransactionContent.content, a lambda that draws previewSnsLinkIcon. Its
 * componentKDoc is left empty.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val bankTransferArrearsNoTransactionPreviewItem =
    ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewBankTransferArrearsAndNoTransaction_null_MyPageBnplCardPattern_口座振替時の前月：確定かつ引き落とし失敗、今月：利用なし_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "口座振替時の前月：確定かつ引き落とし失敗、今月：利用なし",
        componentKDoc = "",
        component = BankTransferArrearsNoTransactionContent.content,
        isDefaultStyle = false,
    )
