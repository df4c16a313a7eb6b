/*
 * Response model holding optional lists of takeout reservation times and errors, each null when
 * its JSON key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakeoutReservationTimesResponse(
    @Json(name = "takeout_reservation_times") val takeoutReservationTimes: List<TakeoutReservationTime>? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null,
)
