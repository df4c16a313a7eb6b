/*
 * Carries a shop's id, name, business flag, URL and logo, each bound to its snake_case JSON key by
 * Moshi.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopForCoupon(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "name") val name: String,
    @Json(name = "able_to_business") val ableToBusiness: Boolean,
    @Json(name = "shop_url") val shopUrl: String,
    @Json(name = "logo") val logo: ImageFluxUrls
)
