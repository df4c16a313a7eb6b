/*
 * Registers the ChangePayment preview entry for the bank transfer payment-method card in its
 * request form, with content from the matching composables holder.
 */
package bnpl.changepayment

import preview.BnplDetailPreviewParams

internal val PaymentMethodCardBankTransferRequestPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.change_payment_PaymentMethodBankTransferRequestCardPreview_null_ChangePayment_PaymentMethodCardBankTransferRequest_0_null",
    "ChangePayment",
    "PaymentMethodCardBankTransferRequest",
    "",
    PaymentMethodCardBankTransferRequestComposables.preview,
    null,
    false
)
