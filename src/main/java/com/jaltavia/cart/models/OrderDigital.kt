/*
 * Holds an optional download URL string, read from download_url and null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderDigital(
  @Json(name = "download_url") public val downloadUrl: String? = null
)
