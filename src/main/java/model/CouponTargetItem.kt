package model

/**
 * An item that a coupon applies to, with its price; the price is shown in red while the item can
 * be bought.
 */
data class CouponTargetItem(
    val price: Long,
    val isAvailable: Boolean,
    val entry: FavoriteEntry,
)
