package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recommended shop. logo_image may be absent or null; the other keys are required.
 */
@JsonClass(generateAdapter = true)
data class RecommendedShop(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "item_images")
    val itemImages: List<ItemImage>,
    @Json(name = "recommend_info")
    val recommendInfo: RecommendInfo,
    @Json(name = "logo_image")
    val logoImage: ImageFluxUrls?
)
