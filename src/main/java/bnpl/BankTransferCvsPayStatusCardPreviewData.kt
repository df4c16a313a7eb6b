/*
 * Registers BankTransferCvsPayStatusCardPreview.content as a Showkase browser component in group
 * BnplDetail, named bankTransferAppearCvsPayStatusCard, under a fixed key.
 */
package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val bankTransferCvsPayStatusCardPreviewData = ShowkaseBrowserComponent(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewBankTransferAppearCvsPayStatusCard_null_BnplDetail_bankTransferAppearCvsPayStatusCard_0_null",
    "BnplDetail",
    "bankTransferAppearCvsPayStatusCard",
    "",
    BankTransferCvsPayStatusCardPreview.content
)
