/*
 * Response body with PayPal order parameters and a list of cart errors; both default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsResponse(
  @Json(name = "paypal_order_params")
  val paypalOrderParams: PayPalOrderParams? = null,
  @Json(name = "errors")
  val errors: List<WebCartError>? = null
)
