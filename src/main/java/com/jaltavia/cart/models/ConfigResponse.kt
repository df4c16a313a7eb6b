/*
 * Top-level config response: an optional Config and an optional list of WebCartError entries, both
 * null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigResponse (

    @Json(name = "config")
    val config: Config? = null,

    @Json(name = "errors")
    val errors: List<WebCartError>? = null

)
