package app.mypage

import g6.c_2

/**
 * The key embeds categoryName and subCategoryName, so keep all three in step.
 */
val snsItemsPreviewItem =
    c_2(
        key = "in.thebase.base.others_PreviewSnsItems_null_MyPageBnplCardPattern_sns_0_null",
        categoryName = "MyPageBnplCardPattern",
        subCategoryName = "sns",
        description = "",
        content = NoUsed2MonthContent.composable,
        hasUseEventLog = false,
    )
