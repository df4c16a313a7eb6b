/*
 * Groups a coupon, its shop bar and coupon target items for display.
 */
package app.coupon

import model.CouponTargetItem

data class BriraRaViewData(
    val coupon: DistributeCouponViewData,
    val shopBar: ShopBarViewData,
    val items: List<CouponTargetItem>
)
