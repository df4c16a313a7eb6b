/*
 * Wraps previewMenuRowPlain() in a composable lambda, which CvsNoTransactionDispatchOrderPreview
 * hands to Showkase as its component.
 */
package app.mypage

import androidx.compose.runtime.Composable

object CvsClaimConfirmedContent {
    val composable: @Composable () -> Unit = {
        previewMenuRowPlain()
    }
}
