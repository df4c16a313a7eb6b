/*
 * Holds a composable lambda that renders previewBillingScreen when invoked.
 */
package app.mypage

import androidx.compose.runtime.Composable

object BankTransferNoTransactionAndDispatchPreviews {
    val preview: @Composable () -> Unit = {
        previewBillingScreen()
    }
}
