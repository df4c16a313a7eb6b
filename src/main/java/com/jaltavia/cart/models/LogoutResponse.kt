/*
 * Holds the result of a logout call: an optional customer, an optional checkout session and an
 * optional list of errors, all defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponse(
    @Json(name = "customer") val customer: Customer? = null,
    @Json(name = "checkout_session") val checkoutSession: CheckoutSession? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null,
)
