/*
 * Wraps previewMenuRowIcon() in a composable lambda, which NoUsed2MonthPreview registers as its
 * component.
 */
package app.mypage

import androidx.compose.runtime.Composable

object CvsPaymentConfirmingDispatchOrderContent {
    val composable: @Composable () -> Unit = {
        previewMenuRowIcon()
    }
}
