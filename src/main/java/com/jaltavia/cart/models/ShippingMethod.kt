/*
 * Holds a checkout ID, checkout line ID, method ID and version, each under a snake_case JSON name;
 * Moshi generates its adapter, and absent properties default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShippingMethod(
  @Json(name = "checkout_id")
  val checkoutId: String? = null,
  @Json(name = "checkout_line_id")
  val checkoutLineId: String? = null,
  @Json(name = "method_id")
  val methodId: String? = null,
  @Json(name = "version")
  val version: ShippingMethodVersion? = null,
)
