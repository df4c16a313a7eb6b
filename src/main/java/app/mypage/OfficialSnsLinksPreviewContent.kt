/*
 * Keeps a composable lambda that calls previewOfficialSnsLinks, ready to pass as a preview body.
 */
package app.mypage

import androidx.compose.runtime.Composable

internal object OfficialSnsLinksPreviewContent {
    val content: @Composable () -> Unit = {
        previewOfficialSnsLinks()
    }
}
