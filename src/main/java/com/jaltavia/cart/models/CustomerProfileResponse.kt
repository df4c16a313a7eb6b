/*
 * Wraps an optional customer profile, which stays null when the customer_profile key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerProfileResponse(
    @Json(name = "customer_profile") val customerProfile: CustomerProfile? = null
)
