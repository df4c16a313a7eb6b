package app.coupon

/**
 * couponExpiry stays a String, so no date parsing happens here.
 */
data class DistributeCouponViewData(
    val title: String,
    val body: String,
    val image: String,
    val couponExpiry: String,
    val code: String,
    val discount: Double,
    val couponId: Int
)
