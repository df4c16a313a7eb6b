/*
 * Wraps a required AvailableDeliveryDates object and an optional list of WebCartError entries,
 * read by AvailableDeliveryDatesResponseJsonAdapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableDeliveryDatesResponse(
        @Json(name = "available_delivery_dates")
        val availableDeliveryDates: AvailableDeliveryDates,
        @Json(name = "errors")
        val errors: List<WebCartError>? = null)
