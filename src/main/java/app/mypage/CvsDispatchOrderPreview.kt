/*
 * Defines a Showkase entry in group MyPageBnplCardPattern whose body is
 * CvsPreviewHolder.previewContent, stored as previewData.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsDispatchOrderPreview {
    /**
     * isDefaultStyle is false, so Showkase does not treat this entry as the default style of its
     * component.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewCvsDispatchOrderAndNoTransaction_null_MyPageBnplCardPattern_コンビニ時の前月：未確定、今月：利用なし_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "コンビニ時の前月：未確定、今月：利用なし",
        componentKDoc = "",
        component = CvsPreviewHolder.previewContent,
        isDefaultStyle = false
    )
}
