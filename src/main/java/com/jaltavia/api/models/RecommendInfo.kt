/*
 * Recommendation info with a required algorithm string and an optional score defaulting to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendInfo(
    @Json(name = "algorithm")
    val algorithm: String,
    @Json(name = "score")
    val score: Double? = null
)
