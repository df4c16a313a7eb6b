/*
 * Holds a shipping fee as an optional integer price plus an optional fee map, both null by
 * default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodVersionForShippingLineShippingFee(
    @Json(name = "price") val price: Int? = null,
    @Json(name = "map") val map: ShippingMethodVersionForShippingLineShippingFeeMap? = null
)
