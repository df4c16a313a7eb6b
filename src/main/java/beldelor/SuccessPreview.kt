/*
 * Exposes a Showkase browser component that renders PreviewComposables.content under the
 * CvsSelection group.
 */
package beldelor

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Preview for CVS Selection Screen - Success State
 */
object SuccessPreview {
    /**
     * Its key differs from FailurePreview's, so the two entries stay distinct.
     */
    val preview = ShowkaseBrowserComponent(
        "in.thebase.base.bnpl.view.cvs_selection_preview_null_CvsSelection_SuccessContent_0_null",
        "CvsSelection",
        "SuccessContent",
        "",
        PreviewComposables.content,
        null,
        false,
    )
}
