package renretec

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * Differs from defaultPreview in id, label and image source.
 */
val confirmingPaymentPreview: c_2 =
    c_2(
        "in.thebase.base.bnpl.view.renretec_ConfirmingPaymentPreview_null_Renretec_ConfirmingPayment_0_null",
        "Renretec",
        "Confirming Payment",
        "",
        AppBuildConfig.sampleImage(),
        null,
        false,
    )
