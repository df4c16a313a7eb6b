/*
 * Holds an optional pixel_id value read from JSON, defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigShopConversion(
    @Json(name = "pixel_id") val pixelId: String? = null
)
