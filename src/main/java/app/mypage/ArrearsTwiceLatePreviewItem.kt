/*
 * Describes one Showkase browser entry, filed under group MyPageBnplCardPattern, whose body is
 * MyPagePagerContent.composable, with an empty componentKDoc and isDefaultStyle false.
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val arrearsTwiceLatePreviewItem =
    ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewArrears2Times_null_MyPageBnplCardPattern_複数回延滞の場合_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "複数回延滞の場合",
        componentKDoc = "",
        component = MyPagePagerContent.composable,
        isDefaultStyle = false,
    )
