/*
 * Holds a request body of AppliCommons, an Int coupon id and a Long expiry value, all required.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDistributedCouponsRequest(

    @Json(name = "appli_commons")
    val appliCommons: AppliCommons,

    @Json(name = "coupon_id")
    val couponId: kotlin.Int,

    @Json(name = "expiry_datetime")
    val expiryDatetime: kotlin.Long
)
