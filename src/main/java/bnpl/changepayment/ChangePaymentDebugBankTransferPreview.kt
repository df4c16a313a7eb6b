/*
 * Registers a Showkase browser entry named WhenUsedBankTransfer in the ChangePaymentDebug group,
 * which renders CvsPaymentSingletons.content without the default style.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val changePaymentDebugBankTransferPreview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.bnpl.view.change_payment_PaymentMethodDebugBankTransfer_null_ChangePaymentDebug_WhenUsedBankTransfer_0_null",
    group = "ChangePaymentDebug",
    componentName = "WhenUsedBankTransfer",
    componentKDoc = "",
    component = CvsPaymentSingletons.content,
    isDefaultStyle = false,
)
