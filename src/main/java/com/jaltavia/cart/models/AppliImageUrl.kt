/*
 * Holds an image URL's required host and path strings, read from same-named JSON keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliImageUrl(
    @Json(name = "host") val host: String,
    @Json(name = "path") val path: String
)
