/*
 * Holds a coupon's display text, image, expiry, code, discount and id.
 */
package app.coupon

data class DistributeCouponViewData(
    val title: String,
    val description: String,
    val imageUrl: String,
    val couponExpiry: String,
    val code: String,
    val discount: Double,
    val id: Int
)
