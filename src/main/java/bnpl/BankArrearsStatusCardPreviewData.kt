/*
 * Registers BankArrearsStatusCardPreview.content as a Showkase browser component in group
 * BnplDetail, named BnplDetailBankArrearsStatusCard, under a fixed key.
 */
package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val bankArrearsStatusCardPreviewData = ShowkaseBrowserComponent(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewBankTransferAppearStatusCard_null_BnplDetail_BnplDetailBankArrearsStatusCard_0_null",
    "BnplDetail",
    "BnplDetailBankArrearsStatusCard",
    "",
    BankArrearsStatusCardPreview.content
)
