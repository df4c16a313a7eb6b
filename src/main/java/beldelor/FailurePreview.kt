/*
 * Registers the CvsSelection failure state as a Showkase browser component that renders
 * FailureComposables.content under the FailureContent name.
 */
package beldelor

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object FailurePreview {
    val preview = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.cvs_selection_previewFailure_null_CvsSelection_FailureContent_0_null",
        "CvsSelection",
        "FailureContent",
        "",
        FailureComposables.content,
        null,
        false,
    )
}
