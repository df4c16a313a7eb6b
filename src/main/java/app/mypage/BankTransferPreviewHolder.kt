/*
 * Wraps previewExternalLinks in a composable lambda that previews can reuse.
 */
package app.mypage

import androidx.compose.runtime.Composable

object BankTransferPreviewHolder {
    val previewContent: @Composable () -> Unit = {
        previewExternalLinks()
    }
}
