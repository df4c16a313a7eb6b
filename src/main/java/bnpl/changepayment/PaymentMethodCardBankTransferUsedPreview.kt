/*
 * Registers the ChangePayment preview entry for the bank transfer payment-method card shown as
 * used, taking its content from its composables holder.
 */
package bnpl.changepayment

import preview.BnplDetailPreviewParams

internal val PaymentMethodCardBankTransferUsedPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.change_payment_PaymentMethodBankTransferCardUsedPreview_null_ChangePayment_PaymentMethodCardBankTransferUsed_0_null",
    "ChangePayment",
    "PaymentMethodCardBankTransferUsed",
    "",
    PaymentMethodCardBankTransferUsedComposables.preview,
    null,
    false
)
