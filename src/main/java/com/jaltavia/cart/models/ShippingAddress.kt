/*
 * Holds a shipping address for Moshi. First and last name, country, zip, prefecture and phone
 * number are required strings, while address1 and address2 may be null and are null when omitted.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddress(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "country") val country: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "prefecture") val prefecture: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "address1") val address1: String? = null,
    @Json(name = "address2") val address2: String? = null
)
