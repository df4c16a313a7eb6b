/*
 * Carries delivery scheduling options as nullable lists of date and time-zone strings, plus two
 * nullable availability flags; every property defaults to null when its key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableDeliveryDates(
    @Json(name = "delivery_dates") val deliveryDates: List<String>? = null,
    @Json(name = "delivery_timezones") val deliveryTimezones: List<String>? = null,
    @Json(name = "is_available_delivery_date") val isAvailableDeliveryDate: Boolean? = null,
    @Json(name = "is_available_delivery_time_zone") val isAvailableDeliveryTimeZone: Boolean? = null,
)
