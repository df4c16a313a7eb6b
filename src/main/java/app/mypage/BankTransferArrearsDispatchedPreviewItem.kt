/*
 * Describes one Showkase browser entry in group MyPageBnplCardPattern that renders
 * BankTransferArrearsDispatchedContent.composable. Its componentKey string embeds both that group
 * and the componentName it is filed under.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val bankTransferArrearsDispatchedPreviewItem =
    ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewBankTransferArrearsAndDispatchedOrder_null_MyPageBnplCardPattern_口座振替時の前月：延滞、今月：未確定_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "口座振替時の前月：延滞、今月：未確定",
        componentKDoc = "",
        component = BankTransferArrearsDispatchedContent.composable,
        isDefaultStyle = false,
    )
