package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/** 口座振替の ConfirmingPaymentStatusCard のプレビュー */
internal val confirmingPaymentStatusCardPreviewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
	"in.thebase.base.others_PreviewBankTransferConfirmingPaymentStatusCard_null_MyPage_BankTransferConfirmingPaymentStatusCard_0_null",
	"MyPage",
	"BankTransferConfirmingPaymentStatusCard",
	"",
	BnplUsagePreviewComposables.content,
	null,
	false
)
