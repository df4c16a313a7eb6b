package model

/**
 * One item as the square grid cards show it: image, name and sale state.
 */
data class FavoriteEntry(
    val id: Long,
    val imageUrl: String,
    val status: ItemSaleStatus = ItemSaleStatus.SALE,
    val itemName: String,
    val algorithm: String? = null,
) {
    enum class ItemSaleStatus {
        SALE,
        SOLD_OUT,
        PRE_ORDER,
        END_OF_SALE,
    }
}
