/*
 * Holds the four nullable parts returned after registering an account, each defaulting to null
 * when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPayIdAccountResponse (
    @Json(name = "checkout") val checkout: Checkout? = null,
    @Json(name = "customer") val customer: Customer? = null,
    @Json(name = "checkout_session") val checkoutSession: CheckoutSession? = null,
    @Json(name = "creditcard_token") val creditcardToken: CreditCardToken? = null
)
