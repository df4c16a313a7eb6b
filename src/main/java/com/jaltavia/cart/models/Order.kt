/*
 * Represents an order as an optional id plus optional digital and takeout details, each defaulting
 * to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Order(
  @Json(name = "id") public val id: String? = null,
  @Json(name = "digital") public val digital: OrderDigital? = null,
  @Json(name = "takeout") public val takeout: OrderTakeout? = null
)
