/*
 * Registers the ChangePayment preview entry for the used payment-method badge, with content from
 * PaymentMethodBadgeUsedComposables.preview.
 */
package bnpl.changepayment

import preview.BnplDetailPreviewParams

internal val PaymentMethodBadgeUsedPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.change_payment_PaymentMethodBadgeUsedPreview_null_ChangePayment_PaymentMethodBadgeUsed_0_null",
    "ChangePayment",
    "PaymentMethodBadgeUsed",
    "",
    PaymentMethodBadgeUsedComposables.preview,
    null,
    false
)
