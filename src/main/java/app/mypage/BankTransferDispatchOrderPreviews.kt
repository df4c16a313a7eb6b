/*
 * Holds a composable lambda that renders previewInfoCardLoaded;
 * BankTransferNoTransactionAndDispatchPreviewInfo uses it as its content.
 */
package app.mypage

import androidx.compose.runtime.Composable

object BankTransferDispatchOrderPreviews {
    val preview: @Composable () -> Unit = {
        previewInfoCardLoaded()
    }
}
