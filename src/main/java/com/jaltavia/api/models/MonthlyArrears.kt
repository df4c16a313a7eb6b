/*
 * Pairs a bill month with its payment method; MonthlyArrearsJsonAdapter converts it to JSON.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyArrears(
  @Json(name ="bill_month")
  val billMonth: String,
  @Json(name ="payment_method")
  val paymentMethod: PaymentMethod,
)
