/*
 * Data class holding a required AppliPayment and an optional recaptcha that defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCreateThreeDSecureRedirectUrlRequest(
    @Json(name = "payment")
    val payment: AppliPayment,
    @Json(name = "recaptcha")
    val recaptcha: Recaptcha? = null
)
