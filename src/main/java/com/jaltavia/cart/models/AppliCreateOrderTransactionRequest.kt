/*
 * Request body pairing a required AppliPayment with an optional recaptcha, null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCreateOrderTransactionRequest(
    @Json(name = "payment")
    val payment: AppliPayment,
    @Json(name = "recaptcha")
    val recaptcha: Recaptcha? = null
)
