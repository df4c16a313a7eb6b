/*
 * Holds the carrier payment URL, which may be absent and then defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierOrderParamsResponse(
    @Json(name = "carrier_payment_url") val carrierPaymentUrl: String? = null
)
