/*
 * Wraps previewStringMenuRowIcon() in a composable lambda, which CvsPaymentConfirmedPreview passes
 * to Showkase as its component.
 */
package app.mypage

import androidx.compose.runtime.Composable

object CvsConfirmingPaymentContent {
    val composable: @Composable () -> Unit = {
        previewStringMenuRowIcon()
    }
}
