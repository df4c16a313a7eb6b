/*
 * Wraps one optional session ID string under JSON key amazon_checkout_session_id, defaulting to
 * null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmazonCheckoutSessionId(

    @Json(name = "amazon_checkout_session_id")
    val amazonCheckoutSessionId: String? = null
)
