/*
 * Holds one optional src string, null when absent from JSON.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversionsShopConversion(
  @Json(name = "src")
  val src: String? = null
)
