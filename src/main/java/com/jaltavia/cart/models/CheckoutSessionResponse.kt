package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any subset of keys decodes.
 */
@JsonClass(generateAdapter = true)
data class CheckoutSessionResponse(
    @Json(name = "checkout_session")
    val checkoutSession: CheckoutSession? = null,

    @Json(name = "customer")
    val customer: Customer? = null,

    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
