/*
 * Groups three optional nullable recaptcha strings (key, token and action), each defaulting to
 * null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recaptcha(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "action")
    val action: String? = null
)
