/*
 * Registers one preview entry in the ChangePayment group, taking its content from the bank
 * transfer change-method button's composables holder.
 */
package bnpl.changepayment

import preview.BnplDetailPreviewParams

internal val ChangeMethodButtonBankTransferPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.change_payment_ChangeMethodButtonBankTransferPreview_null_ChangePayment_PaymentMethodCardButtonBankTransfer_0_null",
    "ChangePayment",
    "PaymentMethodCardButtonBankTransfer",
    "",
    ChangeMethodButtonBankTransferComposables.preview,
    null,
    false
)
