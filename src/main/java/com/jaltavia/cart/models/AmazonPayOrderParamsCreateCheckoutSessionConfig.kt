/*
 * Holds three optional strings, payloadJSON, signature and publicKeyId, all null by default and
 * keyed in JSON by their property names.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmazonPayOrderParamsCreateCheckoutSessionConfig(

    @Json(name = "payloadJSON")
    val payloadJSON: String? = null,

    @Json(name = "signature")
    val signature: String? = null,

    @Json(name = "publicKeyId")
    val publicKeyId: String? = null
)
