package app.torsalor

import `in`.thebase.base.models.Item

/**
 * Rows for the followed shops' item table, in the order given. The row id is left to the table
 * (0 lets it number new rows) and isFav to the caller.
 */
fun List<Item>.toEntityList(): List<TorsaLorItemEntity> = map { it.toEntity() }

private fun Item.toEntity() = TorsaLorItemEntity(
    id = 0,
    itemId = id,
    itemName = name,
    price = price,
    imageUrl = currentImageGrid.orEmpty(),
    itemStatus = toItemStatus(),
    isFav = false,
)

/**
 * salesStatus 0 is before sales and 2 is finished; otherwise an available item with no stock is
 * sold out. An item that isn't available is private.
 */
private fun Item.toItemStatus(): Item.ItemStatus = when (salesStatus) {
    Item.BEFORE_SALES_STATUS -> if (isAvailable) Item.ItemStatus.BeforeSales else Item.ItemStatus.Private
    Item.AFTER_SALES_STATUS -> Item.ItemStatus.FinishedAndAvailableFav
    else -> when {
        !isAvailable -> Item.ItemStatus.Private
        stock == 0 -> Item.ItemStatus.SoldOut
        else -> Item.ItemStatus.Public
    }
}
