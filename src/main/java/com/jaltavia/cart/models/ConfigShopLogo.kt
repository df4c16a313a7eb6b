/*
 * Models a logo's text, color_code and image_url JSON values; each is optional and defaults to
 * null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigShopLogo(
    @Json(name = "text") val text: String? = null,
    @Json(name = "color_code") val colorCode: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null
)
