/*
 * Shop background style read from JSON: a color code, an image URL and a repeat flag, each
 * optional and null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigShopBackground(

    @Json(name = "color_code")
    val colorCode: String? = null,

    @Json(name = "image_url")
    val imageUrl: String? = null,

    @Json(name = "do_repeat")
    val doRepeat: Boolean? = null,

)
