/*
 * Carries an optional integer status, left null when JSON omits it.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http200OKResponse (

    @Json(name = "status")
    val status: kotlin.Int? = null

)
