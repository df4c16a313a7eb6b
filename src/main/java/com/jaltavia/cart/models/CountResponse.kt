/*
 * Wraps an optional count object, read from the JSON key count.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountResponse(
  @Json(name = "count")
  val count: Count? = null
)
