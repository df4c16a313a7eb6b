/*
 * Holds one cart error entry: an optional code, sub code, message and nested detail, each null
 * when absent from the JSON.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebCartError(
    @Json(name = "code") val code: String? = null,
    @Json(name = "sub_code") val subCode: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "detail") val detail: WebCartErrorDetail? = null,
)
