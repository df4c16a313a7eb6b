package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * The first string embeds the next two arguments, so rename all of them together.
 */
val bankArrearsStatusCardPreviewData = c_2(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewBankTransferAppearStatusCard_null_BnplDetail_BnplDetailBankArrearsStatusCard_0_null",
    "BnplDetail",
    "BnplDetailBankArrearsStatusCard",
    "",
    BankArrearsStatusCardPreview.content
)
