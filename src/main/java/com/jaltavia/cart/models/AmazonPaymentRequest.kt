/*
 * Carries one optional checkout session id, which defaults to null and is serialized under
 * amazon_checkout_session_id.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmazonPaymentRequest(
    @Json(name = "amazon_checkout_session_id")
    val amazonCheckoutSessionId: String? = null
)
