/*
 * Wraps a response holding a BnplUser, its list of monthly billing headers, and an optional status
 * that defaults to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyBillingHeaders200Response(
  @Json(name = "bnpl_user")
  val bnplUser: BnplUser,
  @Json(name = "billing_detail_headers")
  val billingDetailHeaders: List<MonthlyBillingHeader>,
  @Json(name = "status")
  val status: Int? = null,
)
