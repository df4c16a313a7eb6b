/*
 * Wraps an optional AvailablePaymentMethod and an optional list of WebCartError entries, and both
 * are null when absent from the JSON.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailablePaymentMethodsResponse(
        @Json(name = "available_payment_methods")
        val availablePaymentMethods: AvailablePaymentMethod? = null,
        @Json(name = "errors")
        val errors: List<WebCartError>? = null)
