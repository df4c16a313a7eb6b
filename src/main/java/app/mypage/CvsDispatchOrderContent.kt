/*
 * Wraps previewExternalLinkMenuRow() in a composable lambda that
 * CvsPaymentConfirmingDispatchOrderPreview registers with Showkase.
 */
package app.mypage

import androidx.compose.runtime.Composable

object CvsDispatchOrderContent {
    val composable: @Composable () -> Unit = {
        previewExternalLinkMenuRow()
    }
}
