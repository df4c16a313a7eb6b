/*
 * Holds a customer's standing with one shop, read from and written to JSON under snake_case keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerProfile(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "is_following") val isFollowing: Boolean,
    @Json(name = "is_ordered") val isOrdered: Boolean
)
