/*
 * Holds a decoded reply made of one distributed coupon, its items, the shop and an optional status
 * number.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only status has a default, so the other three keys must appear in the JSON.
 */
@JsonClass(generateAdapter = true)
data class GetDistributedCoupons200Response(

    @Json(name = "distributed_coupon")
    val distributedCoupon: DistributedCoupon,

    @Json(name = "distributed_coupon_items")
    val distributedCouponItems: List<DistributedCouponItem>,

    @Json(name = "shop")
    val shop: ShopForCoupon,

    @Json(name = "status")
    val status: kotlin.Int? = null
)
