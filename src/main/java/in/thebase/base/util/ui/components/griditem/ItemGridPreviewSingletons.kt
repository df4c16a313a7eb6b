/*
 * Holds one composable lambda that only calls PriceGridItem.previewPriceCard.
 */
package `in`.thebase.base.util.ui.components.griditem

import androidx.compose.runtime.Composable

object ItemGridPreviewSingletons {
    val previewLambda: @Composable () -> Unit = @Composable {
        PriceGridItem.previewPriceCard()
    }
}
