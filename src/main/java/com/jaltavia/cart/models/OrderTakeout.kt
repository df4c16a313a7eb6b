/*
 * Holds an optional address and phone number, mapped from the JSON keys address and phone_number.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTakeout(
  @Json(name = "address")
  val address: String? = null,
  @Json(name = "phone_number")
  val phoneNumber: String? = null
)
