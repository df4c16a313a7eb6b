/*
 * Response model with one optional redirect URL, read from three_d_secure_redirect_url and null
 * when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreeDSecureRedirectUrlResponse(
    @Json(name = "three_d_secure_redirect_url") val threeDSecureRedirectUrl: String? = null,
)
