/*
 * Describes an order transaction by its id, order id, checkout id and a status drawn from a fixed
 * set of step names.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTransaction(
  @Json(name = "id")
  val id: String? = null,
  @Json(name = "order_id")
  val orderId: String? = null,
  @Json(name = "status")
  val status: Status2? = null,
  @Json(name = "checkout_id")
  val checkoutId: String? = null
) {
  @JsonClass(generateAdapter = false)
  enum class Status2(
    private val `value`: String
  ) {
    @Json(name = "start")
    START("start"),
    @Json(name = "reserveStock")
    RESERVE_STOCK("reserveStock"),
    @Json(name = "payment")
    PAYMENT("payment"),
    @Json(name = "complete")
    COMPLETE("complete"),
    @Json(name = "failed")
    FAILED("failed"),
    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  }
}
