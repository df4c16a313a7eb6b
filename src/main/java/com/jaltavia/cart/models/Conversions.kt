/*
 * Optional shop_conversion object, null by default, with a Moshi-generated adapter
 * (ConversionsJsonAdapter).
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conversions(
  @Json(name = "shop_conversion")
  val shopConversion: ConversionsShopConversion? = null
)
