/*
 * Builds the ChangePaymentDebug Showkase entry named WhenUsedCvs, with no description, whose
 * composable comes from ErrorStateSingletons.content.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object CvsPreviewInfo {
    val config = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodDebugCVS_null_ChangePaymentDebug_WhenUsedCvs_0_null",
        "ChangePaymentDebug",
        "WhenUsedCvs",
        "",
        ErrorStateSingletons.content,
        null,
        false,
    )
}
