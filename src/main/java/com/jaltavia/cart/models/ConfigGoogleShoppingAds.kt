/*
 * Holds the conversion ID and three event labels read from JSON, each nullable and null when its
 * key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigGoogleShoppingAds(
    @Json(name = "conversion_id") val conversionId: String? = null,
    @Json(name = "add_to_cart_event_label") val addToCartEventLabel: String? = null,
    @Json(name = "begin_checkout_event_label") val beginCheckoutEventLabel: String? = null,
    @Json(name = "purchase_event_label") val purchaseEventLabel: String? = null,
)
