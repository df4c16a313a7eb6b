/*
 * Holds an optional password, phone number and credit card token for registration, each nullable
 * and null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPayIdAccount(
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "creditcard_token")
    val creditcardToken: String? = null
)
