package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The item a recommended group is based on. Every key is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class RecommendedTargetItem(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "image_flux_urls")
    val imageFluxUrls: ImageFluxUrls,
    @Json(name = "category")
    val category: String
)
