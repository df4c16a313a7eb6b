/*
 * Single-field model; appli_commons may be absent and then defaults to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodDetailRequest(
    @Json(name = "appli_commons") val appliCommons: AppliCommons? = null
)
