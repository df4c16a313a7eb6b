/*
 * Request body holding an optional coupon discount, which defaults to null when omitted.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCheckoutDiscountRequest (
    @Json(name = "coupon_discount") val couponDiscount: CouponDiscount? = null
)
