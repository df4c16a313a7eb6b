/*
 * Holds the reply to a lottery application call: the application, the cart, the checkout and any
 * errors, all optional and defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryApplicationResponse(
    @Json(name = "lotteryApplication") val lotteryApplication: LotteryApplication? = null,
    @Json(name = "cart") val cart: Cart? = null,
    @Json(name = "checkout") val checkout: Checkout? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null,
)
