/*
 * Stores a composable lambda that calls previewBillingInfo, so it can be passed around as a value.
 */
package app.mypage

import androidx.compose.runtime.Composable

internal object BillingInfoPreviewContent {
    val content: @Composable () -> Unit = {
        previewBillingInfo()
    }
}
