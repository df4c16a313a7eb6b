/*
 * Models TikTok pixel settings: an optional pixel_code string and should_advanced_matching flag,
 * both defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigTiktokIntegration(
    @Json(name = "pixel_code") val pixelCode: String? = null,
    @Json(name = "should_advanced_matching") val shouldAdvancedMatching: Boolean? = null
)
