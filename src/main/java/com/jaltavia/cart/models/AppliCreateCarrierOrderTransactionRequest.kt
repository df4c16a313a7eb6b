/*
 * Request body pairing a required carrier payment with an optional recaptcha, null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCreateCarrierOrderTransactionRequest(
    @Json(name = "payment")
    val payment: CarrierPayment,
    @Json(name = "recaptcha")
    val recaptcha: Recaptcha? = null
)
