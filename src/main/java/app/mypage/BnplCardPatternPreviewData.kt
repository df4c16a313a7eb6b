package app.mypage

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * MyPageBnplCardPattern のプレビュー
 */
internal val bnplCardPatternPreviewData: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
	"in.thebase.base.others_PreviewBankTransferConfirmingPaymentAndNoTransaction_null_MyPageBnplCardPattern_\u53e3\u5ea7\u632f\u66ff\u6642\u306e\u524d\u6708\uff1a\u5165\u91d1\u78ba\u8a8d\u4e2d\u3001\u4eca\u6708\uff1a\u5229\u7528\u306a\u3057_0_null",
	"MyPageBnplCardPattern",
	"\u53e3\u5ea7\u632f\u66ff\u6642\u306e\u524d\u6708\uff1a\u5165\u91d1\u78ba\u8a8d\u4e2d\u3001\u4eca\u6708\uff1a\u5229\u7528\u306a\u3057",
	"",
	ConfirmingPaymentAndNoTransactionPreviewComposables.content,
	null,
	false
)
