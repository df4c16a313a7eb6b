/*
 * Defines a Showkase entry in group MyPageBnplCardPattern whose body is
 * CvsDispatchOrderContent.composable, so opening it runs previewExternalLinkMenuRow().
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsPaymentConfirmingDispatchOrderPreview {
    /**
     * The key embeds group and componentName between underscores, so keep them matching when
     * either is renamed.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewCvsPaymentConfirmingAndDispatchOrder_null_MyPageBnplCardPattern_コンビニ時の前月：支払い済み、今月：未確定_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "コンビニ時の前月：支払い済み、今月：未確定",
        componentKDoc = "",
        component = CvsDispatchOrderContent.composable,
        isDefaultStyle = false
    )
}
