/*
 * Holds an optional twitter_id value from JSON, defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigTwitter(
    @Json(name = "twitter_id") val twitterId: String? = null
)
