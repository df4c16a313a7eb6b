/*
 * Holds a decoded checkout-session response: an optional session and an optional error list, each
 * null when its key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCheckoutSessionResponse(
    @Json(name = "checkout_session")
    val checkoutSession: CheckoutSession? = null,

    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
