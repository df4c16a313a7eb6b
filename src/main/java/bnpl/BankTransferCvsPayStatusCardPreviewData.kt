package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * The first string embeds the next two arguments, so rename all of them together.
 */
val bankTransferCvsPayStatusCardPreviewData = c_2(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewBankTransferAppearCvsPayStatusCard_null_BnplDetail_bankTransferAppearCvsPayStatusCard_0_null",
    "BnplDetail",
    "bankTransferAppearCvsPayStatusCard",
    "",
    BankTransferCvsPayStatusCardPreview.content
)
