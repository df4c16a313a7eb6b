/*
 * Models a response with a member object and a list of exchangeable rewards, both required.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberExchangeableRewardsResponse(
    @Json(name = "member") val member: MemberExchangeableRewardsResponseMember,
    @Json(name = "exchangeable_rewards") val exchangeableRewards: List<MembershipReward>
)
