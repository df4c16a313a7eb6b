/*
 * Registers a Showkase browser entry named PaymentMethodCardCVS in the ChangePayment group, which
 * renders ChangePaymentSingletons.content without the default style.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val changePaymentCardCvsPreview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.bnpl.view.change_payment_PaymentMethodCvsCardPreview_null_ChangePayment_PaymentMethodCardCVS_0_null",
    group = "ChangePayment",
    componentName = "PaymentMethodCardCVS",
    componentKDoc = "",
    component = ChangePaymentSingletons.content,
    isDefaultStyle = false,
)
