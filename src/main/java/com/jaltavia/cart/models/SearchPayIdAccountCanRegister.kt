/*
 * Holds a required mail address and phone number, which Moshi maps to and from the mail_address
 * and phone_number JSON keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPayIdAccountCanRegister(
    @Json(name = "mail_address") val mailAddress: String,
    @Json(name = "phone_number") val phoneNumber: String
)
