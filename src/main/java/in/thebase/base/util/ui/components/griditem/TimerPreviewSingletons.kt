/*
 * Holds one fixed composable lambda that draws a PriceCard 104 dp wide for an on-sale sample entry
 * priced 3000. The entry is not loading, and the click handler does nothing.
 */
package `in`.thebase.base.util.ui.components.griditem

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.CouponTargetItem
import model.FavoriteEntry

object TimerPreviewSingletons {
    /**
     * Unlike the FavCard preview, PriceCard is given only a click handler and no trash-can
     * handler.
     */
    val previewLambda: @Composable () -> Unit = @Composable {
        PriceGridItem.PriceCard(
            modifier = Modifier.width(104.dp),
            data = CouponTargetItem(
                price = 3000,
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
        )
    }
}
