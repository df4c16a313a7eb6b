/*
 * Describes a named point entry with a percentage and a total amount, all required.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPoint(
    @Json(name = "name") val name: String,
    @Json(name = "percentage") val percentage: Float,
    @Json(name = "total_amount") val totalAmount: Int
)
