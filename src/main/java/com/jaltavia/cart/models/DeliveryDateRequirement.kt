/*
 * Holds an optional delivery date and its timezone as plain strings, both defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDateRequirement(
    @Json(name = "delivery_date") val deliveryDate: String? = null,
    @Json(name = "delivery_timezone") val deliveryTimezone: String? = null
)
