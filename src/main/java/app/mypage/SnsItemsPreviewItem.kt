/*
 * Describes one Showkase entry named sns in group MyPageBnplCardPattern whose body is
 * NoUsed2MonthContent.composable. Its componentKDoc is empty and isDefaultStyle is false.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val snsItemsPreviewItem =
    ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewSnsItems_null_MyPageBnplCardPattern_sns_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "sns",
        componentKDoc = "",
        component = NoUsed2MonthContent.composable,
        isDefaultStyle = false,
    )
