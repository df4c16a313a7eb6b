/*
 * Holds a shipping address as six optional strings, each defaulting to null. Each property is
 * mapped by @Json to its snake_case key, such as admin_area_1 for adminArea1, and Moshi generates
 * the adapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerShippingAddress (
    @Json(name = "country_code")
    val countryCode: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null,
    @Json(name = "admin_area_1")
    val adminArea1: String? = null,
    @Json(name = "admin_area_2")
    val adminArea2: String? = null,
    @Json(name = "address_line_1")
    val addressLine1: String? = null,
    @Json(name = "address_line_2")
    val addressLine2: String? = null
)
