/*
 * Defines a Showkase entry in group MyPageBnplCardPattern rendering
 * CvsConfirmingPaymentContent.composable, which in turn calls previewStringMenuRowIcon().
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsPaymentConfirmedPreview {
    /**
     * The key embeds the group and componentName, so edits to either belong in the key too.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewCvsPaymentConfirmedAndNoTransaction_null_MyPageBnplCardPattern_コンビニ時の前月：支払い済み、今月：利用なし_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "コンビニ時の前月：支払い済み、今月：利用なし",
        componentKDoc = "",
        component = CvsConfirmingPaymentContent.composable,
        isDefaultStyle = false
    )
}
