package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

object CvsErrorPreviewInfo {
    /**
     * The first string repeats both following name arguments, so rename all three together.
     */
    val config = c_2(
        "in.thebase.base.bnpl.view.change_payment_PaymentMethodDebugCvsError_null_ChangePaymentDebug_WhenUsedCvsBankTransferError_0_null",
        "ChangePaymentDebug",
        "WhenUsedCvsBankTransferError",
        "",
        CvsErrorPreviewSingletons.content,
        null,
        false,
    )
}
