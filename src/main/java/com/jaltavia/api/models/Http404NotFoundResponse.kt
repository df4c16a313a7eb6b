/*
 * Data class with a nullable integer status and a nullable Error, both defaulting to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http404NotFoundResponse(
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "error")
    val error: Error? = null
)
