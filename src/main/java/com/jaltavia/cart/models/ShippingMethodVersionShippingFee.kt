/*
 * Pairs an optional integer price with an optional fee map; both properties default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodVersionShippingFee(
    @Json(name = "price") val price: Int? = null,
    @Json(name = "map") val map: ShippingMethodVersionShippingFeeMap? = null
)
