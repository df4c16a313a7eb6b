/*
 * Request body that carries the required cart identifier under cart_id.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliAddCheckoutSessionRequest(
    @Json(name = "cart_id")
    val cartId: String
)
