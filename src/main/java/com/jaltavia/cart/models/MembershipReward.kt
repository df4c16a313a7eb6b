/*
 * Holds one reward with required id, name, description and point cost, plus an image URL that is
 * null when the JSON omits it.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipReward(
    @Json(name = "reward_id")
    val rewardId: String,

    @Json(name = "reward_name")
    val rewardName: String,

    @Json(name = "reward_description")
    val rewardDescription: String,

    @Json(name = "reward_exchange_point")
    val rewardExchangePoint: Long,

    @Json(name = "reward_image_url")
    val rewardImageUrl: String? = null
)
