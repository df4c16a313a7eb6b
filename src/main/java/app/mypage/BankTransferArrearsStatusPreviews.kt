/*
 * Holds a composable lambda that renders previewNoticeSection when invoked.
 */
package app.mypage

import androidx.compose.runtime.Composable

object BankTransferArrearsStatusPreviews {
    val preview: @Composable () -> Unit = {
        previewNoticeSection()
    }
}
