/*
 * Stores a composable lambda that calls previewBillingItemCard, for use as a passable preview
 * body.
 */
package app.mypage

import androidx.compose.runtime.Composable

internal object BillingItemCardPreviewContent {
    val content: @Composable () -> Unit = {
        previewBillingItemCard()
    }
}
