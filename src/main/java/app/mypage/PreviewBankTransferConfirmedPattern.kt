package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/** 口座振替時の前月：確定、今月：未確定 */
val previewBankTransferConfirmedPattern = ShowkaseBrowserComponent(
    "in.thebase.base.others_PreviewBankTransferClaimConfirmedAndDispatchedOrder_null_MyPageBnplCardPattern_口座振替時の前月：確定、今月：未確定_0_null",
    "MyPageBnplCardPattern",
    "口座振替時の前月：確定、今月：未確定",
    "",
    PreviewContentHolderB.content,
    null,
    false,
)
