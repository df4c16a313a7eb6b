/*
 * Registers a Showkase browser entry named PaymentMethodCardCVSRequest in the ChangePayment group,
 * which renders BankPaymentSingletons.content without the default style.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val changePaymentCardCvsRequestPreview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.bnpl.view.change_payment_PaymentMethodCvsCardUsedPreview_null_ChangePayment_PaymentMethodCardCVSRequest_0_null",
    group = "ChangePayment",
    componentName = "PaymentMethodCardCVSRequest",
    componentKDoc = "",
    component = BankPaymentSingletons.content,
    isDefaultStyle = false,
)
