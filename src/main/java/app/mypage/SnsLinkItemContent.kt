/*
 * Wraps previewSnsLinkItem() in a composable lambda held as a single object property.
 */
package app.mypage

import androidx.compose.runtime.Composable

object SnsLinkItemContent {
    val composable: @Composable () -> Unit = {
        previewSnsLinkItem()
    }
}
