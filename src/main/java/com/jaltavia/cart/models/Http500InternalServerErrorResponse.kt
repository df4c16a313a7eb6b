/*
 * An error body holding an optional list of WebCartError, null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http500InternalServerErrorResponse(
    @Json(name = "errors") val errors: List<WebCartError>? = null,
)
