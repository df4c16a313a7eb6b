/*
 * Defines a Showkase entry in group MyPageBnplCardPattern whose body is
 * CvsPaymentConfirmingDispatchOrderContent.composable, which calls previewMenuRowIcon().
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object NoUsed2MonthPreview {
    /**
     * The key repeats group and componentName between underscores, so keep the three in step.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewNoUsed2Month_null_MyPageBnplCardPattern_過去にBNPLの利用があるが直近2ヶ月ではBNPLの利用なし_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "過去にBNPLの利用があるが直近2ヶ月ではBNPLの利用なし",
        componentKDoc = "",
        component = CvsPaymentConfirmingDispatchOrderContent.composable,
        isDefaultStyle = false
    )
}
