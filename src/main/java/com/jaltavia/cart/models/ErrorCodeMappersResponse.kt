/*
 * Wraps the required list of error code mappers found under error_code_mappers.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorCodeMappersResponse(
    @Json(name = "error_code_mappers") val errorCodeMappers: List<ErrorCodeMapper>
)
