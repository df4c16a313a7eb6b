/*
 * Models a cart reply holding an optional cart and error list, both defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCartResponse(
    @Json(name = "cart") val cart: AppliCart? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null
)
