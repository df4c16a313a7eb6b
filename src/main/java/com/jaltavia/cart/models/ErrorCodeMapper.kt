/*
 * Pairs a required error code with its required list of sub-code entries.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorCodeMapper(
    @Json(name = "code") val code: String,
    @Json(name = "sub_codes") val subCodes: List<ErrorSubCodeMapper>
)
