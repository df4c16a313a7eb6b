/*
 * Describes one shipping method for a shipping line by method ID, default-selected flag, applied
 * size and version, each mapped to a snake_case JSON name and defaulting to null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShippingMethodForShippingLine(
  @Json(name = "method_id")
  val methodId: String? = null,
  @Json(name = "default_selected")
  val defaultSelected: Boolean? = null,
  @Json(name = "applied_shipping_size")
  val appliedShippingSize: ShippingMethodForShippingLineAppliedShippingSize? = null,
  @Json(name = "version")
  val version: ShippingMethodVersionForShippingLine? = null,
)
