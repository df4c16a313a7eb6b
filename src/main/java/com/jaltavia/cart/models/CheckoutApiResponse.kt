/*
 * Holds an API reply with optional code, type and message, each null when absent; the JSON keys
 * match the property names.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutApiResponse(
    @Json(name = "code")  val code: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "message") val message: String? = null
)
