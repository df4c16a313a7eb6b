/*
 * Wraps an optional carrier payment method, which is null when not provided.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierPayment(
    @Json(name = "payment_method") val paymentMethod: CarrierPaymentMethod? = null
)
