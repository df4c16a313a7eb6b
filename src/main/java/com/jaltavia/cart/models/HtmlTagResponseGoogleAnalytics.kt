/*
 * Analytics settings holding only a nullable tracking identifier read from "tracking_id".
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HtmlTagResponseGoogleAnalytics(
  @Json(name = "tracking_id")
  val trackingId: String? = null
)
