/*
 * Holds the top-level order response: order, cart, checkout, payment transaction, conversions and
 * errors, each nullable with a null default, so any subset of keys yields a valid instance, paired
 * by name with AppliOrderResponseJsonAdapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliOrderResponse(
    @Json(name = "order") val order: Order? = null,
    @Json(name = "cart") val cart: AppliCart? = null,
    @Json(name = "checkout") val checkout: Checkout? = null,
    @Json(name = "payment_transaction") val paymentTransaction: PaymentTransaction? = null,
    @Json(name = "conversions") val conversions: Conversions? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null,
)
