/*
 * Membership setting read from JSON by its adapter: a required public flag, with name and point
 * settings defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMembership(
    @Json(name = "is_public") val isPublic: Boolean,
    @Json(name = "name") val name: String? = null,
    @Json(name = "shop_point_setting") val shopPointSetting: ConfigMembershipShopPointSetting? = null
)
