/*
 * Data model holding three nullable properties, each defaulting to null and mapped to a JSON key
 * of the same name.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeRate(
    @Json(name = "from")
    val from: String? = null,
    @Json(name = "to")
    val to: String? = null,
    @Json(name = "rate")
    val rate: Float? = null,
)
