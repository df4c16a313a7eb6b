/*
 * Error response body pairing an optional WebCartError list with an optional Checkout, both
 * defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Http400BadRequestWithRequireRecreateCartConflictResponse(
  @Json(name = "errors")
  val errors: List<WebCartError>? = null,
  @Json(name = "checkout")
  val checkout: Checkout? = null
)
