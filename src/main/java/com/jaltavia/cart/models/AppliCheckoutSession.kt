/*
 * Models a checkout session reply in which the session, cart, checkout and error list are all
 * optional and default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCheckoutSession(
    @Json(name = "checkout_session") val checkoutSession: CheckoutSession? = null,
    @Json(name = "cart") val cart: AppliCart? = null,
    @Json(name = "checkout") val checkout: Checkout? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null
)
