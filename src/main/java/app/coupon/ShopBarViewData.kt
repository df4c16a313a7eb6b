package app.coupon

/**
 * Equality and hashCode cover all four fields, including createTime.
 */
data class ShopBarViewData(
    val id: String,
    val shopName: String,
    val shopLogo: String,
    val createTime: Long
)
