/*
 * Registers the ChangePayment preview entry for the CVS change-method button, taking its content
 * from its composables holder's preview.
 */
package bnpl.changepayment

import preview.BnplDetailPreviewParams

internal val ChangeMethodButtonCvsPreview: BnplDetailPreviewParams = BnplDetailPreviewParams(
    "in.thebase.base.bnpl.view.change_payment_ChangeMethodButtonCVSPreview_null_ChangePayment_PaymentMethodCardButtonCVS_0_null",
    "ChangePayment",
    "PaymentMethodCardButtonCVS",
    "",
    ChangeMethodButtonCvsComposables.preview,
    null,
    false
)
