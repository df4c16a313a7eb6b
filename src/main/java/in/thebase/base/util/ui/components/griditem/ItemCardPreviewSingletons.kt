/*
 * Holds one fixed composable lambda that draws a FavCard 104 dp wide. It shows a single on-sale
 * sample entry that is not loading, with click and trash-can handlers that do nothing.
 */
package `in`.thebase.base.util.ui.components.griditem

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.FavCardItemData
import model.FavoriteEntry

object ItemCardPreviewSingletons {
    /**
     * As an object property, the lambda is created once and the same instance is returned on every
     * access.
     */
    val previewLambda: @Composable () -> Unit = @Composable {
        FavCardGridItem.FavCard(
            modifier = Modifier.width(104.dp),
            data = FavCardItemData(
                isLoading = false,
                entry = FavoriteEntry(
                    id = 1,
                    imageUrl = "",
                    status = FavoriteEntry.ItemSaleStatus.SALE,
                    itemName = "itemName",
                    algorithm = "algorithm",
                ),
            ),
            onClick = { },
            onTrashCanClick = {},
        )
    }
}
