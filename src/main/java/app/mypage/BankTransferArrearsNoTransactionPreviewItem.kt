package app.mypage

import g6.c_2

/**
 * Unlike the other items, content comes from a .content property. The key embeds subCategoryName,
 * so edit both together.
 */
val bankTransferArrearsNoTransactionPreviewItem =
    c_2(
        key = "in.thebase.base.others_PreviewBankTransferArrearsAndNoTransaction_null_MyPageBnplCardPattern_口座振替時の前月：確定かつ引き落とし失敗、今月：利用なし_0_null",
        categoryName = "MyPageBnplCardPattern",
        subCategoryName = "口座振替時の前月：確定かつ引き落とし失敗、今月：利用なし",
        description = "",
        content = BankTransferArrearsNoTransactionContent.content,
        hasUseEventLog = false,
    )
