/*
 * Holds an optional flag read from is_satisfied, defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliedShippingFeeFreeSetting(
  @Json(name = "is_satisfied")
  val isSatisfied: Boolean? = null
)
