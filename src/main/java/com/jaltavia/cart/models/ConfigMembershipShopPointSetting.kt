/*
 * Membership shop point setting parsed from JSON: a required enabled flag plus an optional name
 * and reward percentage, both null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMembershipShopPointSetting(

    @Json(name = "is_enabled")
    val isEnabled: Boolean,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "reward_percentage")
    val rewardPercentage: Float? = null

)
