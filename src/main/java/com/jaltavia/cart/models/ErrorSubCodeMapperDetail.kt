/*
 * Optional type and conflict_id strings that give extra detail for an error sub-code.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorSubCodeMapperDetail(
    @Json(name = "type") val type: String? = null,
    @Json(name = "conflict_id") val conflictId: String? = null
)
