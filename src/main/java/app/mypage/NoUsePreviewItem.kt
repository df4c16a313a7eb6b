/*
 * Describes one Showkase entry in group MyPageBnplCardPattern whose body is
 * ExternalLinksListItemContent.composable. Its componentKey string embeds the group and the
 * componentName.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val noUsePreviewItem =
    ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewNoUsed_null_MyPageBnplCardPattern_BNPLの利用なし_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "BNPLの利用なし",
        componentKDoc = "",
        component = ExternalLinksListItemContent.composable,
        isDefaultStyle = false,
    )
