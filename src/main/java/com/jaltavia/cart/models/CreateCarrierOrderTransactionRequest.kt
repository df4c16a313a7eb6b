/*
 * Request body with a required carrier payment and an optional recaptcha that defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCarrierOrderTransactionRequest (
    @Json(name = "payment") val payment: CarrierPayment,
    @Json(name = "recaptcha") val recaptcha: Recaptcha? = null
)
