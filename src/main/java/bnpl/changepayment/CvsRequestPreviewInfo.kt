package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

object CvsRequestPreviewInfo {
    /**
     * The first string repeats the next two arguments, so keep them in step.
     */
    val config = c_2(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodDebugCVSRequest_null_ChangePaymentDebug_WhenUsedCvsRequest_0_null",
        "ChangePaymentDebug",
        "WhenUsedCvsRequest",
        "",
        SuccessStateSingletons.content,
        null,
        false,
    )
}
