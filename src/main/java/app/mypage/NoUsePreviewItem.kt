package app.mypage

import g6.c_2

/**
 * The key embeds categoryName and subCategoryName, so change all three together.
 */
val noUsePreviewItem =
    c_2(
        key = "in.thebase.base.others_PreviewNoUsed_null_MyPageBnplCardPattern_BNPLの利用なし_0_null",
        categoryName = "MyPageBnplCardPattern",
        subCategoryName = "BNPLの利用なし",
        description = "",
        content = ExternalLinksListItemContent.composable,
        hasUseEventLog = false,
    )
