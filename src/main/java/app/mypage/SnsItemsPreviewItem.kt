package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * The key embeds categoryName and subCategoryName, so keep all three in step.
 */
val snsItemsPreviewItem =
    c_2(
        componentKey = "in.thebase.base.others_PreviewSnsItems_null_MyPageBnplCardPattern_sns_0_null",
        group = "MyPageBnplCardPattern",
        componentName = "sns",
        componentKDoc = "",
        component = NoUsed2MonthContent.composable,
        isDefaultStyle = false,
    )
