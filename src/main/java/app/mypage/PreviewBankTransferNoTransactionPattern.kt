package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/** 口座振替時の前月：確定、今月：利用なし */
val previewBankTransferNoTransactionPattern = ShowkaseBrowserComponent(
    "in.thebase.base.others_PreviewBankTransferClaimConfirmedAndNoTransaction_null_MyPageBnplCardPattern_口座振替時の前月：確定、今月：利用なし_0_null",
    "MyPageBnplCardPattern",
    "口座振替時の前月：確定、今月：利用なし",
    "",
    PreviewContentHolderC.content,
    null,
    false,
)
