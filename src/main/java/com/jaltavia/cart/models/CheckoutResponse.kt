/*
 * Holds an optional checkout and an optional list of errors, both defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutResponse(

    @Json(name = "checkout")
    val checkout: Checkout? = null,

    @Json(name = "errors")
    val errors: List<WebCartError>? = null

)
