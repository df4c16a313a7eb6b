/*
 * Defines a Showkase entry in group MyPageBnplCardPattern that renders
 * CvsArrearsPreviewHolder.previewContent, built once when the object is first used.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsConfirmingPaymentPreview {
    /**
     * The key contains the group and componentName between underscores, so keep all three in step
     * when renaming.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewCvsConfirmingPaymentAndNoTransaction_null_MyPageBnplCardPattern_コンビニ時の前月：入金確認中、今月：利用なし_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "コンビニ時の前月：入金確認中、今月：利用なし",
        componentKDoc = "",
        component = CvsArrearsPreviewHolder.previewContent,
        isDefaultStyle = false
    )
}
