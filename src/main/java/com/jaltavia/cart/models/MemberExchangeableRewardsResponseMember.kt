/*
 * Holds the member's owned point balance, a required 64-bit whole number.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberExchangeableRewardsResponseMember(
    @Json(name = "owned_point") val ownedPoint: Long
)
