/*
 * Error response body holding an optional list of WebCartError entries under "errors".
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http400BadRequestResponse(
  @Json(name = "errors")
  val errors: List<WebCartError>? = null
)
