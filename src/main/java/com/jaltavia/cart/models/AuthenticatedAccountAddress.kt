/*
 * Holds an account's postal address and phone number as eight nullable strings mapped to
 * snake_case JSON keys; each defaults to null, so absent keys still yield an object.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedAccountAddress(
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "prefecture") val prefecture: String? = null,
    @Json(name = "address1") val address1: String? = null,
    @Json(name = "address2") val address2: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
)
