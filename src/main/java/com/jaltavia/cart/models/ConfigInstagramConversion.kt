/*
 * Holds a nullable pixel ID and advanced-matching flag from JSON, both null when their keys are
 * absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigInstagramConversion(
    @Json(name = "pixel_id") val pixelId: String? = null,
    @Json(name = "should_advanced_matching") val shouldAdvancedMatching: Boolean? = null,
)
