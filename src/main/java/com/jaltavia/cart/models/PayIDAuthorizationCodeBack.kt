/*
 * Holds an optional code and opaque token, mapped to the JSON keys code and opaque_token.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class PayIDAuthorizationCodeBack (
    @Json(name = "code")
    val code: kotlin.String? = null,
    @Json(name = "opaque_token")
    val opaqueToken: kotlin.String? = null
)
