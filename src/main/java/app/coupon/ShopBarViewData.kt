package app.coupon

/**
 * Equality and hashCode cover all four fields, including updatedAt.
 */
data class ShopBarViewData(
    val shopId: String,
    val name: String,
    val imageUrl: String,
    val updatedAt: Long
)
