/*
 * Request body with one optional code, read from key code.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliRegisterPayIdAccountRequest(
  @Json(name = "code")
  val code: String? = null
)
