/*
 * Response body holding an HTML source string and optional analytics settings, both defaulting to
 * null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HtmlTagResponse(
  @Json(name = "source_code")
  val sourceCode: String? = null,
  @Json(name = "google_analytics")
  val googleAnalytics: HtmlTagResponseGoogleAnalytics? = null
)
