/*
 * The same kind of Showkase entry as the confirming-payment preview, named "Default" and built
 * from LoginRepository.sampleImage().
 */
package renretec

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val defaultPreview: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.renretec_DefaultPreview_null_Renretec_Default_0_null",
        "Renretec",
        "Default",
        "",
        LoginRepository.sampleImage(),
        null,
        false,
    )
