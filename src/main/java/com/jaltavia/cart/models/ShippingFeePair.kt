/*
 * Holds an optional location and amount pair, each null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingFeePair(
    @Json(name = "location") val location: String? = null,
    @Json(name = "amount") val amount: Int? = null
)
