/*
 * Holds a reassignable composable slot whose default content is PreviewRecommendedItemCard.
 */
package app.home.ui

import androidx.compose.runtime.Composable

object ItemGridPreviewComposables {
    var content: @Composable () -> Unit = @Composable { PreviewRecommendedItemCard() }
}
