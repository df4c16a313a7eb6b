/*
 * Models a checkout update request: a required checkout plus optional language and currency, both
 * defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCheckoutPut(
    @Json(name = "checkout") val checkout: Checkout,
    @Json(name = "language") val language: String? = null,
    @Json(name = "currency") val currency: String? = null
)
