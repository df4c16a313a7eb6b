package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * config defaults to null, so a response without that key still parses.
 */
@JsonClass(generateAdapter = true)
data class AppliConfigResponse(
    @Json(name = "config")
    val config: AppliConfig? = null
)
