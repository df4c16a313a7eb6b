/*
 * Supplies five fixed FavoriteEntry samples as Compose preview parameters. Both grid preview
 * provider files iterate them in order, and each entry's position becomes its Showkase key index.
 */
package `in`.thebase.base.util.ui.components.griditem

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import model.FavoriteEntry

internal class SampleItemProvider : PreviewParameterProvider<FavoriteEntry> {
    /**
     * The entries differ only in id and sale status, covering SALE, SOLD_OUT, PRE_ORDER and
     * END_OF_SALE, with SALE used twice (ids 1 and 5).
     */
    override val values: Sequence<FavoriteEntry> = sequenceOf(
        FavoriteEntry(
            id = 1,
            imageUrl = "",
            status = FavoriteEntry.ItemSaleStatus.SALE,
            itemName = "itemName",
            algorithm = "algorithm",
        ),
        FavoriteEntry(
            id = 2,
            imageUrl = "",
            status = FavoriteEntry.ItemSaleStatus.SOLD_OUT,
            itemName = "itemName",
            algorithm = "algorithm",
        ),
        FavoriteEntry(
            id = 3,
            imageUrl = "",
            status = FavoriteEntry.ItemSaleStatus.PRE_ORDER,
            itemName = "itemName",
            algorithm = "algorithm",
        ),
        FavoriteEntry(
            id = 4,
            imageUrl = "",
            status = FavoriteEntry.ItemSaleStatus.END_OF_SALE,
            itemName = "itemName",
            algorithm = "algorithm",
        ),
        FavoriteEntry(
            id = 5,
            imageUrl = "",
            status = FavoriteEntry.ItemSaleStatus.SALE,
            itemName = "itemName",
            algorithm = "algorithm",
        ),
    )
}
