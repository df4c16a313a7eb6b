/*
 * One sub-code entry with required message and sub_code strings and an optional detail object.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorSubCodeMapper(
    @Json(name = "message") val message: String,
    @Json(name = "sub_code") val subCode: String,
    @Json(name = "detail") val detail: ErrorSubCodeMapperDetail? = null
)
