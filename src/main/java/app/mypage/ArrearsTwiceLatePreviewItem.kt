package app.mypage

import g6.c_2

/**
 * The key embeds subCategoryName verbatim, so change both strings together.
 */
val arrearsTwiceLatePreviewItem =
    c_2(
        key = "in.thebase.base.others_PreviewArrears2Times_null_MyPageBnplCardPattern_複数回延滞の場合_0_null",
        categoryName = "MyPageBnplCardPattern",
        subCategoryName = "複数回延滞の場合",
        description = "",
        content = MyPagePagerContent.composable,
        hasUseEventLog = false,
    )
