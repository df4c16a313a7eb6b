/*
 * Holds optional start and end values of a sales period, kept as raw strings.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesPeriodDetail(
    @Json(name = "start_datetime") val startDatetime: String? = null,
    @Json(name = "end_datetime") val endDatetime: String? = null,
)
