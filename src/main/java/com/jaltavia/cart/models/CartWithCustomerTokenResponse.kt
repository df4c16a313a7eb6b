/*
 * Response body pairing a customer and checkout session with the cart, checkout and error list;
 * every field is optional and defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartWithCustomerTokenResponse (
    @Json(name = "customer") val customer: Customer? = null,
    @Json(name = "checkout_session") val checkoutSession: CheckoutSession? = null,
    @Json(name = "cart") val cart: Cart? = null,
    @Json(name = "checkout") val checkout: Checkout? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null
)
