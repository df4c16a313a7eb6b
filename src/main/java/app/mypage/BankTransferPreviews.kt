/*
 * Holds a composable lambda that renders previewBillingCard when invoked.
 */
package app.mypage

import androidx.compose.runtime.Composable

object BankTransferPreviews {
    val preview: @Composable () -> Unit = {
        previewBillingCard()
    }
}
