/*
 * Registers the ChangePayment preview entry for the bank transfer payment-method card, taking its
 * content from its composables holder's preview.
 */
package bnpl.changepayment

import preview.BnplDetailPreviewParams

internal val PaymentMethodCardBankTransferPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.change_payment_PaymentMethodBankTransferCardPreview_null_ChangePayment_PaymentMethodCardBankTransfer_0_null",
    "ChangePayment",
    "PaymentMethodCardBankTransfer",
    "",
    PaymentMethodCardBankTransferComposables.preview,
    null,
    false
)
