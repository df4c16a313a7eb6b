/*
 * Defines one BnplDetailPreviewParams value whose lambda renders
 * PreviewErrorTextWithAttentionIcon; the other positional arguments are fixed constants.
 */
package bnpl

import preview.BnplDetailPreviewParams

val errorTextWithAttentionIconPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewErrorTextWithAttentionIcon_null_BnplDetail_ErrorTextWithAttentionIcon_0_null",
    "BnplDetail",
    "ErrorTextWithAttentionIcon",
    "",
    { PreviewErrorTextWithAttentionIcon() },
    null,
    false
)
