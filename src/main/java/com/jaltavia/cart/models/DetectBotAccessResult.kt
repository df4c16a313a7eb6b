/*
 * Holds the optional recaptcha_key string read from a bot-access check response.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetectBotAccessResult(
    @Json(name = "recaptcha_key") val recaptchaKey: String? = null
)
