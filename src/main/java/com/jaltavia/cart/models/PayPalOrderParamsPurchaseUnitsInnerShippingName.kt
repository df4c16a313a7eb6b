/*
 * Holds the recipient name for shipping; the name is null when the JSON omits it.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerShippingName(
  @Json(name = "full_name")
  val fullName: String? = null
)
