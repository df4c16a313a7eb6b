/*
 * Wraps previewPaymentButton() in a composable lambda held as a single object property.
 */
package app.mypage

import androidx.compose.runtime.Composable

object MyPagePagerContent {
    val composable: @Composable () -> Unit = {
        previewPaymentButton()
    }
}
