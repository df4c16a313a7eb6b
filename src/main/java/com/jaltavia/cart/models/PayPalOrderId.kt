/*
 * Holds an optional PayPal order id, mapped to the JSON key paypal_order_id.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class PayPalOrderId (
    @Json(name = "paypal_order_id")
    val paypalOrderId: kotlin.String? = null
)
