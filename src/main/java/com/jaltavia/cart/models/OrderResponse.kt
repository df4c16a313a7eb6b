/*
 * Models a JSON response object whose six properties each map from a snake_case key and default to
 * null when absent, so order data and any errors sit side by side.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderResponse(
  @Json(name = "order") public val order: Order? = null,
  @Json(name = "cart") public val cart: Cart? = null,
  @Json(name = "checkout") public val checkout: Checkout? = null,
  @Json(name = "payment_transaction") public val paymentTransaction: PaymentTransaction? =
      null,
  @Json(name = "conversions") public val conversions: Conversions? = null,
  @Json(name = "errors") public val errors: List<WebCartError>? = null
)
