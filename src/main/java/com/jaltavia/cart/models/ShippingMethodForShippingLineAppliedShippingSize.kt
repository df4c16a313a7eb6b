/*
 * Pairs a shipping size's integer ID with its name; both are nullable and default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShippingMethodForShippingLineAppliedShippingSize(
  @Json(name = "shipping_size_id")
  val shippingSizeId: Int? = null,
  @Json(name = "name")
  val name: String? = null,
)
