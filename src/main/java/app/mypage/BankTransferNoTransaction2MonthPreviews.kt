/*
 * Holds a composable lambda rendering previewInfoCardEmpty, which
 * BankTransferArrearsStatusPreviewInfo uses as its content.
 */
package app.mypage

import androidx.compose.runtime.Composable

object BankTransferNoTransaction2MonthPreviews {
    val preview: @Composable () -> Unit = {
        previewInfoCardEmpty()

    }
}
