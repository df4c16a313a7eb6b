package renretec

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * Image comes from LoginRepository, unlike confirmingPaymentPreview.
 */
val defaultPreview: c_2 =
    c_2(
        "in.thebase.base.bnpl.view.renretec_DefaultPreview_null_Renretec_Default_0_null",
        "Renretec",
        "Default",
        "",
        LoginRepository.sampleImage(),
        null,
        false,
    )
