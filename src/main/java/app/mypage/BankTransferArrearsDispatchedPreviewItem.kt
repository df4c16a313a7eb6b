package app.mypage

import g6.c_2

/**
 * The key embeds subCategoryName, full-width colon included, so both strings must change together.
 */
val bankTransferArrearsDispatchedPreviewItem =
    c_2(
        key = "in.thebase.base.others_PreviewBankTransferArrearsAndDispatchedOrder_null_MyPageBnplCardPattern_口座振替時の前月：延滞、今月：未確定_0_null",
        categoryName = "MyPageBnplCardPattern",
        subCategoryName = "口座振替時の前月：延滞、今月：未確定",
        description = "",
        content = BankTransferArrearsDispatchedContent.composable,
        hasUseEventLog = false,
    )
