/*
 * Wraps the reply after an Amazon Pay authorization: the checkout, the customer, the checkout
 * session and a list of errors, each nullable and null when its key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAmazonPayAuthorizedResponse(
    @Json(name = "checkout")
    val checkout: Checkout? = null,
    @Json(name = "customer")
    val customer: Customer? = null,
    @Json(name = "checkout_session")
    val checkoutSession: CheckoutSession? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null,
)
