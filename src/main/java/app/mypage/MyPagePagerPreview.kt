/*
 * Defines a Showkase entry in group MyPage whose body is CvsPaymentConfirmedContent.composable, so
 * it renders previewCountBadgeMenuRow().
 */
package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object MyPagePagerPreview {
    /**
     * The key embeds MyPage and MyPagePager, matching group and componentName.
     */
    val previewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.others_PreviewMyPagePager_null_MyPage_MyPagePager_0_null",
        group = "MyPage",
        componentName = "MyPagePager",
        componentKDoc = "",
        component = CvsPaymentConfirmedContent.composable,
        isDefaultStyle = false
    )
}
