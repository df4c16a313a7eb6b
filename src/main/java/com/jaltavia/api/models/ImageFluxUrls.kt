/*
 * Pairs a non-null host string and path string under matching JSON keys, with no defaults.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageFluxUrls(
    @Json(name = "host")
    val host: String,
    @Json(name = "path")
    val path: String
)
