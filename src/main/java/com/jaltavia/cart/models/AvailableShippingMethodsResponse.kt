package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  Response holding the available shipping methods and errors
 *
 */
@JsonClass(generateAdapter = true)
data class AvailableShippingMethodsResponse(

  @Json(name = "available_shipping_methods")
  val availableShippingMethods: List<AvailableShippingMethod>? = null,

  @Json(name = "errors")
  val errors: List<WebCartError>? = null
)
