/*
 * Holds a reply listing carts; the list stays null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartsResponse(
    @Json(name = "carts")
    val carts: List<AppliCart>? = null
)
