/*
 * Holds three optional strings that Moshi maps to the JSON keys brand_name, shipping_preference
 * and user_action, each null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsApplicationContext (
    @Json(name = "brand_name")
    val brandName: kotlin.String? = null,
    @Json(name = "shipping_preference")
    val shippingPreference: kotlin.String? = null,
    @Json(name = "user_action")
    val userAction: kotlin.String? = null
)
