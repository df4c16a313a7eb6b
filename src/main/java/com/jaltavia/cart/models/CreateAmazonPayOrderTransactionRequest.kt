/*
 * Request body with a required amazon_payment object and a recaptcha that defaults to null when
 * absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAmazonPayOrderTransactionRequest(
    @Json(name = "amazon_payment")
    val amazonPayment: AmazonPaymentRequest,
    @Json(name = "recaptcha")
    val recaptcha: Recaptcha? = null
)
