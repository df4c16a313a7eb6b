/*
 * Holds one composable lambda that only calls FavCardGridItem.previewFavCard.
 */
package `in`.thebase.base.util.ui.components.griditem

import androidx.compose.runtime.Composable

object ItemPreviewSingletons {
    val previewLambda: @Composable () -> Unit = @Composable {
        FavCardGridItem.previewFavCard()
    }
}
