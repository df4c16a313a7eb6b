/*
 * Wraps an optional order transaction and an optional list of errors, read from the keys
 * order_transaction and errors.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTransactionResponse(
  @Json(name = "order_transaction")
  val orderTransaction: OrderTransaction? = null,
  @Json(name = "errors")
  val errors: List<WebCartError>? = null
)
