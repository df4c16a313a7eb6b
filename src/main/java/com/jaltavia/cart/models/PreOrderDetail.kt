/*
 * Holds a pre-order's schedule start and end dates and shipping period type, each read from JSON
 * as an optional string.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreOrderDetail(
    @Json(name = "schedule_start_date")
    val scheduleStartDate: String? = null,
    @Json(name = "schedule_end_date")
    val scheduleEndDate: String? = null,
    @Json(name = "shipping_period_type")
    val shippingPeriodType: String? = null
)
