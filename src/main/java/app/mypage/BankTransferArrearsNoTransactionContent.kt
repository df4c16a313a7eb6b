/*
 * Holds a composable lambda that draws previewSnsLinkIcon for use as a Showkase entry body.
 */
package app.mypage

import androidx.compose.runtime.Composable

internal object BankTransferArrearsNoTransactionContent {
    val content: @Composable () -> Unit = {
        previewSnsLinkIcon()
    }
}
