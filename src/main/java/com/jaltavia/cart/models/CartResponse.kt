package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every member defaults to null, so a key absent from the JSON leaves it null.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
    @Json(name = "cart") val cart: Cart? = null,
    @Json(name = "checkout") val checkout: Checkout? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null
)
