package app.coupon

import model.CouponTargetItem

/**
 * Groups one coupon, its shop bar and the coupon's target items.
 */
data class BriraRaViewData(
    val distributeCouponViewData: DistributeCouponViewData,
    val shopBarViewData: ShopBarViewData,
    val couponTargetItems: List<CouponTargetItem>
)
