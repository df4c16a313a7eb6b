package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/** 口座振替の ClaimConfirmedStatusCard のプレビュー */
internal val claimConfirmedStatusCardPreviewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
	"in.thebase.base.others_PreviewBankTransferClaimConfirmedStatusCard_null_MyPage_BankTransferClaimConfirmedStatusCard_0_null",
	"MyPage",
	"BankTransferClaimConfirmedStatusCard",
	"",
	ClaimConfirmedStatusCardPreviewComposables.content,
	null,
	false
)
