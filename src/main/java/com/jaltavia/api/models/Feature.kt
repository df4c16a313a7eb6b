package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feature (curated page) shown on home. Every key is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "id")
    val id: Long,
    @Json(name = "content_url")
    val contentUrl: String,
    @Json(name = "image_flux_url")
    val imageFluxUrl: ImageFluxUrls
)
