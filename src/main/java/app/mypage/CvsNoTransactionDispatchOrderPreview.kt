/*
 * Defines a Showkase entry in group MyPageBnplCardPattern whose body is
 * CvsClaimConfirmedContent.composable, so opening it renders previewMenuRowPlain().
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsNoTransactionDispatchOrderPreview {
    /**
     * The key repeats group and componentName between underscores, so they should change together.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewCvsNoTransactionAndDispatchOrder_null_MyPageBnplCardPattern_コンビニ時の前月：利用なし、今月：未確定_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "コンビニ時の前月：利用なし、今月：未確定",
        componentKDoc = "",
        component = CvsClaimConfirmedContent.composable,
        isDefaultStyle = false
    )
}
