/*
 * Nullable Long total_cart_items; null when the JSON key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Count(
  @Json(name = "total_cart_items")
  val totalCartItems: Long? = null
)
