/*
 * Request body holding a required payment and an optional recaptcha that defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateThreeDSecureRedirectUrlRequest(
    @Json(name = "payment") val payment: Payment,
    @Json(name = "recaptcha") val recaptcha: Recaptcha? = null
)
