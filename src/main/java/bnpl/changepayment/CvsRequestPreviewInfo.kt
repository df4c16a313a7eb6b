/*
 * Builds the ChangePaymentDebug Showkase entry named WhenUsedCvsRequest, whose rendered composable
 * is SuccessStateSingletons.content, with no description given.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsRequestPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodDebugCVSRequest_null_ChangePaymentDebug_WhenUsedCvsRequest_0_null",
        "ChangePaymentDebug",
        "WhenUsedCvsRequest",
        "",
        SuccessStateSingletons.content,
        null,
        false,
    )
}
