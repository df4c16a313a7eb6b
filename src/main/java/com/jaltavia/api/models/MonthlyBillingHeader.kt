/*
 * Holds one billing month's header: a month string and two flags, all non-null and mapped from
 * snake_case JSON keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyBillingHeader(
  @Json(name = "bill_month")
  val billMonth: String,
  @Json(name = "is_arrears")
  val isArrears: Boolean,
  @Json(name = "is_display")
  val isDisplay: Boolean,
)
