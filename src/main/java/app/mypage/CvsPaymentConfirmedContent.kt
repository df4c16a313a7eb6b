/*
 * Wraps previewCountBadgeMenuRow() in a composable lambda, used by MyPagePagerPreview as its
 * component.
 */
package app.mypage

import androidx.compose.runtime.Composable

object CvsPaymentConfirmedContent {
    val composable: @Composable () -> Unit = {
        previewCountBadgeMenuRow()
    }
}
