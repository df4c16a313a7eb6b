/*
 * Declares the Showkase browser entry listed under group "Renretec" as "Confirming Payment", built
 * from AppBuildConfig.sampleImage().
 */
package renretec

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val confirmingPaymentPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.renretec_ConfirmingPaymentPreview_null_Renretec_ConfirmingPayment_0_null",
        "Renretec",
        "Confirming Payment",
        "",
        AppBuildConfig.sampleImage(),
        null,
        false,
    )
